/*
 * Shows image paths loaded from the service base URL, each with a radio mark. The row at
 * selectedPosition gets the checked icon; tapping a row notifies the listener, makes that row
 * selected and rebinds every row so the mark moves to it.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;

import java.util.List;

public class PicAdapter extends BaseRecyclerAdapter<String> {

    /**
     * -1, the default, leaves every mark unchecked.
     */
    private int selectedPosition = -1;

    public PicAdapter(Context context, List<String> data) {
        super(context, R.layout.item_pic, data);
    }
    public PicAdapter(Context context, List<String> data,int selectedPosition) {
        super(context, R.layout.item_pic, data);
        this.selectedPosition=selectedPosition;
    }

    @Override
    public void convert(BaseViewHolder holder, final String item, final int position) {
        final ImageView mIvImg = (ImageView) holder.getView(R.id.iv_pic);
        final ImageView mIvMark = (ImageView) holder.getView(R.id.iv_mark);
        // With selectedPosition 1, row 1 shows icon_radio1_s and every other row icon_radio1_n.
        if (selectedPosition == position) {
            mIvMark.setImageResource(R.drawable.icon_radio1_s);
        } else {
            mIvMark.setImageResource(R.drawable.icon_radio1_n);
        }
        // Each item is a path appended to the base URL; a failed load shows the preload
        // placeholder.
        Glide.with(getContext().getApplicationContext())
                .load("https://www.service.example/api/" + item)
                .error(R.drawable.pic_preload_s)
                .into(mIvImg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPicClick(item, position);
                }
                // Unlike the district list, the selection moves even when no listener is set.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    public void setOnPicClickListener(OnPicClickListener listener) {
        this.listener = listener;
    }

    private OnPicClickListener listener;

    public interface OnPicClickListener {
        void onPicClick(String vo, int position);
    }

}
