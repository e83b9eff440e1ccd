/*
 * Binds each hourly forecast entry to a row of the today-weather layout, showing a time label, the
 * temperature and a white icon chosen from the entry's image code.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.Weather;
import com.sydalio.nhbbs.utils.WhiteIconCodes;

import java.util.List;

public class HourlyWeatherAdapter extends BaseRecyclerAdapter<Weather.HourlyListBean> {
    public HourlyWeatherAdapter(Context context, List<Weather.HourlyListBean> dataList) {
        super(context, R.layout.item_today_weather, dataList);

    }

    @Override
    public void convert(final BaseViewHolder holder, final Weather.HourlyListBean item, int position) {
        TextView tv_today= (TextView) holder.findView(R.id.tv_today);
        TextView tv_today_temp= (TextView) holder.findView(R.id.tv_today_temp);
        ImageView iv_today= (ImageView) holder.findView(R.id.iv_today);
        // The first entry always reads 现在 instead of an hour; the spaces pad the label wider.
        if(position==0){
            tv_today.setText("    现在    ");
        }else {
            // The hour is the text before the first ":". An hour below 12 gets the 上午 prefix
            // and any other gets 下午, so "9:00" shows 上午9时 and "14:00" shows 下午14时.
            String s[]=item.getTime().split(":");
            // An hour that is not all digits skips parseInt, so it cannot throw, and falls to the
            // 下午 branch.
            if(!s[0].matches("\\d+")||Integer.parseInt(s[0])>=12){
                tv_today.setText("下午"+s[0]+"时");
            }else {
                tv_today.setText("上午"+s[0]+"时");
            }
        }

        tv_today_temp.setText(item.getTemp()+getContext().getString(R.string.D));
        // Glide is bound to the application context, so the load is not tied to the lifecycle of
        // the hosting screen.
        Glide.with(getContext().getApplicationContext())
                .load(WhiteIconCodes.drawableForCode(item.getImg()))
                .into(iv_today);
    }

}
