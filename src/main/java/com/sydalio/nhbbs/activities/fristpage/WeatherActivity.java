/*
 * Shows a city's weather. The background is set at once from a Weather object passed in the
 * intent; then fresh data is requested for the "city" extra. On a status of 1 with data, the reply
 * replaces the background and fills a horizontal hourly list, a vertical daily list, the
 * temperature texts, a weather icon and the wind text. On a status of 0 it shows the server
 * message in a toast, and other statuses change nothing. The back arrow is wired directly here
 * rather than through a binding class.
 */
package com.sydalio.nhbbs.activities.fristpage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.HourlyWeatherAdapter;
import com.sydalio.nhbbs.adapters.WeatherAdapter;
import com.sydalio.nhbbs.beans.Weather;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.DensityUtil;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.utils.WeatherIcons;
import com.sydalio.nhbbs.utils.WhiteIconCodes;

import retrofit2.Call;

public class WeatherActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_today_week)
    TextView tvTodayWeek;
    @BindView(R.id.tv_today_date)
    TextView tvTodayDate;
    @BindView(R.id.tv_today_wind)
    TextView tvTodayWind;
    @BindView(R.id.tv_today_temp)
    TextView tvTodayTemp;
    @BindView(R.id.tv_today_temp_h_l)
    TextView tvTodayTempHL;
    @BindView(R.id.main_ll_title_container)
    LinearLayout mainLlTitleContainer;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.iv_weather)
    ImageView ivWeather;
    @BindView(R.id.today_recyclerView)
    RecyclerView todayRecyclerView;
    @BindView(R.id.week_recyclerView)
    RecyclerView weekRecyclerView;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_weather;
    }

    @Override
    public void initData(Context context, Bundle bundle) {

    }

    @Override
    public void initView(View view) {

        initToolbar();

        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);
        // Set by hand instead of with @OnClick, so no binding class clears this listener.
        ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        Weather weather;
        String city;
        city = getIntent().getStringExtra("city");
        // The "weather" extra is required: its image code is read on the next line with no null
        // check.
        weather = getIntent().getParcelableExtra("weather");

        llBg.setBackgroundResource(WeatherIcons.findIcon(weather.getImg()));

        // Without a city no request is made, and the screen keeps only the background from the
        // extra.
        if (city != null) {
            loadWeather(city);
        }

    }

    private void loadWeather(String city) {
        // The request carries the stored app token and the city name; the client wraps the reply
        // type baseModel<Weather>.
        Call call = RetrofitUtil.createApi(ClientService.class, getContext())
                .getWeather(AppPrefs.getAppToken(getContext()),city);
        new APIHttpClient<baseModel<Weather>>(getContext(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int currentTask) {
                super.onFailure(error, currentTask);
            }

            @Override
            public void onSYouSuccess(Object object) {
                super.onSYouSuccess(object);
                LogUtil.i("onSYouSuccess");
                baseModel retResult = (baseModel) object;
                // Status 1 means success. Status 0 shows the server message, and "" + avoids
                // passing a null message. Any other status is ignored.
                if (retResult.getStatus() == 1) {
                    Weather data = (Weather) retResult.getData();
                    // With null data, the views keep whatever the intent extra set.
                    if (data != null) {
                        llBg.setBackgroundResource(WeatherIcons.findIcon(data.getImg()));

                        // New adapters and layout managers are made on every successful reply,
                        // replacing any from an earlier response.
                        HourlyWeatherAdapter todayAdapter = new HourlyWeatherAdapter(getContext(), data.getHourlyList());
                        WeatherAdapter weekAdapter = new WeatherAdapter(getContext(), data.getDailyList());


                        todayRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                        weekRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        todayRecyclerView.setAdapter(todayAdapter);
                        weekRecyclerView.setAdapter(weekAdapter);

                        // R.string.SSD is added as a suffix: a temp of 25 gives 25 plus that
                        // string, and low 18 with high 27 gives 18~27 plus it.
                        tvTodayTemp.setText(data.getTemp()+getString(R.string.SSD));
                        tvTodayTempHL.setText(data.getTempLow() + "~" + data.getTempHigh()+getString(R.string.SSD));
                        tvWeather.setText(data.getWeather());

                        // The icon comes from a separate code map for white icons. It goes in the
                        // left slot of setCompoundDrawables, since that is the first argument.
                        Drawable drawableRight = getResources().getDrawable(WhiteIconCodes.drawableForCode(data.getImg()));
                        // setCompoundDrawables draws nothing visible unless bounds are set, so
                        // they are sized to the drawable's minimum size.
                        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                        tvWeather.setCompoundDrawables(drawableRight, null, null, null);
                        // The 6dp gap is converted to pixels for the current screen density.
                        tvWeather.setCompoundDrawablePadding(DensityUtil.dpToPx(getContext(), 6.0F));

                        // Direction and power are joined with no separator.
                        tvTodayWind.setText(data.getWindDirect() + data.getWindPower());
                        tvTodayWeek.setText(data.getWeek()+"  今天");
                        // This view gets the high and low temperatures, three spaces apart, not a
                        // date.
                        tvTodayDate.setText(data.getTempHigh()+"   "+data.getTempLow());

                    }
                } else if (retResult.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), "" + retResult.getMsg());
                }
            }


        });

    }

}
