/*
 * Fills each home-page row from a HomeItem: the drawable id from getRes goes into the image,
 * getName into tv_name and getContext into tv_content. Everything is local, with no network
 * loading and no click handling.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.HomeItem;

import java.util.List;

public class HomePageAdapter extends BaseRecyclerAdapter<HomeItem> {
    public HomePageAdapter(Context context, List<HomeItem> data) {
        super(context, R.layout.item_home_page, data);
    }

    @Override
    public void convert(BaseViewHolder holder, HomeItem homeItem, int position) {
        ImageView iv_pic=holder.getView(R.id.iv_pic);
        TextView tv_name=holder.getView(R.id.tv_name);
        TextView tv_content=holder.getView(R.id.tv_content);

        // setImageResource takes a resource id, so getRes must return a valid drawable id.
        iv_pic.setImageResource(homeItem.getRes());
        tv_content.setText(homeItem.getContext());
        tv_name.setText(homeItem.getName());
    }
}
