/*
 * Binds rows made of an icon from a drawable resource id, a label, and a dot that is visible only
 * when the item's isShow flag is true.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.StringImage;

import java.util.List;

public class StringImageAdapter extends BaseRecyclerAdapter<StringImage> {

    public StringImageAdapter(Context context, List<StringImage> data) {
        super(context, R.layout.item_string_image, data);
    }

    @Override
    public void convert(BaseViewHolder holder, StringImage item, int position) {
        ImageView mIvImage = (ImageView) holder.getView(R.id.iv_img);
        TextView mTvText = (TextView) holder.getView(R.id.tv_text);
        ImageView mIvPoint = (ImageView) holder.getView(R.id.iv_point);
        // getResId must name a drawable resource; it is set directly, without an image-loading
        // library.
        mIvImage.setImageResource(item.getResId());
        mTvText.setText(item.getName());
        // Visibility is set in both branches, so a recycled row never keeps the dot from another
        // item.
        if (item.isShow()) {
            mIvPoint.setVisibility(View.VISIBLE);
        } else {
            mIvPoint.setVisibility(View.GONE);
        }
    }

}
