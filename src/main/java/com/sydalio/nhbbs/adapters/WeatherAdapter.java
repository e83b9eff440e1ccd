/*
 * Binds a daily forecast row: weekday, high and low temperature, and a weather icon chosen by
 * WhiteIconCodes from the item's image code. Only the last row shows its line.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.Weather;
import com.sydalio.nhbbs.utils.WhiteIconCodes;

import java.util.List;

public class WeatherAdapter extends BaseRecyclerAdapter<Weather.DailyListBean> {

    public WeatherAdapter(Context context, List<Weather.DailyListBean> data) {
        super(context, R.layout.item_week_weather, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Weather.DailyListBean item, int position) {
        TextView mTvWeek = (TextView) holder.getView(R.id.tv_week);
        TextView mTvWeather = (TextView) holder.getView(R.id.tv_today_date);
        ImageView mIvWeek = (ImageView) holder.getView(R.id.iv_week);
        View mLine = holder.getView(R.id.line);
        mTvWeek.setText(item.getWeek());
        // High and low are separated by three spaces; no units are added here.
        mTvWeather.setText(item.getTempHigh() + "   " + item.getTempLow());
        // The icon comes from WhiteIconCodes.drawableForCode for the item's code and is loaded
        // through Glide with the application context.
        Glide.with(getContext().getApplicationContext())
                .load(WhiteIconCodes.drawableForCode(item.getImg()))
                .into(mIvWeek);
        // With seven days, only position 6 shows the line.
        if (position == getItemCount() - 1) {
            mLine.setVisibility(View.VISIBLE);
        } else {
            mLine.setVisibility(View.GONE);
        }
    }
}
