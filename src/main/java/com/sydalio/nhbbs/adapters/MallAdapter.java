/*
 * Binds mall products to item_mall_list grid cells: name, a logo sized to the column, a components
 * line and a price. The column width passed to the constructor fixes the image width for every
 * cell. The item's mall user type picks one of three min/max price pairs. The price text is styled
 * in two spans, split where the currency prefix ends.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.MallDetail;
import com.sydalio.nhbbs.utils.DensityUtil;
import com.sydalio.nhbbs.utils.TextFormatter;

import java.util.List;

public class MallAdapter extends BaseRecyclerAdapter<MallDetail> {

    //item宽度，用于设置项目图片显示尺寸
    private int itemWidth;

    public MallAdapter(Context context, List<MallDetail> data, int columnWidth) {
        super(context, R.layout.item_mall_list, data);
        this.itemWidth = columnWidth;
    }

    @Override
    public void convert(BaseViewHolder holder, MallDetail item, int position) {
        final ImageView imageView = holder.getView(R.id.iv_mall_img);
        TextView title = holder.getView(R.id.tv_mall_name);
        TextView content = holder.getView(R.id.tv_mall_content);
        TextView tvPrice = holder.getView(R.id.tv_mall_price);


        String name = item.getName();
        // A null name shows as empty text instead of "null".
        if (name == null) {
            name = "";
        }
        title.setText(name);

        //计算imageView的尺寸，减去项目左右两边的padding
        int width = itemWidth - DensityUtil.dp2px(getContext(), 10.0F) - DensityUtil.dp2px(getContext(), 10.0F);
        // For example, a 360 px column at density 2 gives 360 - 20 - 20 = 320 px. The image gets
        // that width, wraps its height, and is capped at five times the width (1600 px).
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(params);
        imageView.setMaxWidth(width);
        imageView.setMaxHeight(width * 5);

        // The bitmap goes through a target bound to the ImageView, so a new load on a recycled row
        // replaces the one still pending for it.
        Glide.with(getContext().getApplicationContext())
                .load("https://www.app-server.example/api/" + item.getLogo())
                .asBitmap()
                .into(new BitmapImageViewTarget(imageView) {

                    // Puts the bitmap straight onto the captured ImageView instead of calling the
                    // base implementation.
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imageView.setImageBitmap(resource);
                    }
                });

        String comp = item.getComponents();
        // A null components value clears the text rather than showing the label alone.
        if (comp != null) {
            comp = "成分：" + comp;
        } else {
            comp = "";
        }
        content.setText(comp);

        String priceString;
        int type = item.getMallUserType();
        // The user's own tier decides between a single price and a range.
        if (type == 2 ? item.getPrice2Max() == item.getPrice2Min()
                : type == 3 ? item.getPrice3Max() == item.getPrice3Min()
                : item.getPrice1Max() == item.getPrice1Min()) {
            // Type 2 uses the second price pair, type 3 the third, and any other value the first.
            // Equal min and max print one number: type 3 with 12 and 12 gives "12", while type 1
            // with 10 and 20 gives "10-20".
            priceString = String.valueOf(item.getPrice1Min());
            switch (type) {
                case 2:
                    priceString = String.valueOf(item.getPrice2Min());
                    break;
                case 3:
                    priceString = String.valueOf(item.getPrice3Min());
                    break;
            }
        } else {
            priceString = item.getPrice1Min() + "-" + item.getPrice1Max();
            switch (type) {
                case 2:
                    priceString = item.getPrice2Min() + "-" + item.getPrice2Max();
                    break;
                case 3:
                    priceString = item.getPrice3Min() + "-" + item.getPrice3Max();
                    break;
            }
        }

        // The prefix length, the currency string plus one space, is where styleTwoSpans switches
        // from the first style to the second.
        String prefix = getContext().getResources().getString(R.string.RMB) + " ";
        priceString = prefix + priceString;
        tvPrice.setText(TextFormatter.styleTwoSpans(getContext(), priceString, prefix.length(), R.style.spannerText_11_red5, R.style.spannerText_18_red5)
                , TextView.BufferType.SPANNABLE);
    }
}
