/*
 * Shows per-item statistics for a chosen period as a horizontal bar chart plus a list. initView
 * reads the bar color and fonts, hooks up the period picker and makes the first request. Each
 * successful response updates the period text, then either configures the chart through setupChart
 * or, once chartReady is set, only refreshes it through showData. Empty or missing statistics hide
 * the chart and leave the list as it was.
 */
package com.sydalio.nhbbs.fragments.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.StatisticAdapter3;
import com.sydalio.nhbbs.beans.Statistic;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.fragments.base.BaseFragmentV4;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.d.RegionAxisFormatter;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.DatesView;

import java.util.ArrayList;

import retrofit2.Call;

public class RegionFragment extends BaseFragmentV4 {
    private Typeface regularTypeface;
    private Typeface lightTypeface;
    private StatisticAdapter3 adapter;
    private int period = 0;
    private int color1;
    /**
     * Becomes true only after setupChart has run with a non-empty result; until then every
     * response is routed to setupChart.
     */
    private boolean chartReady = false;

    @BindView(R.id.tv_date_text)
    TextView tvDateText;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.datesView)
    DatesView datesView;
    @BindView(R.id.chart4)
    HorizontalBarChart chart4;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_region;
    }

    private void hideChart() {
        // Logs, then uses INVISIBLE, which keeps the chart's space in the layout.
        LogUtil.debug("Region:" + "emptys");
        chart4.setVisibility(View.INVISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields through the generated RegionFragment_ViewBinding; without
        // this call the views stay null.
        ButterKnife.bind(this, view);
        return view;
    }

    private void showData(Statistic statistic) {
        if (statistic == null || statistic.getStatistics() == null || statistic.getStatistics().size() <= 0) {
            hideChart();
            return;
        }
        chart4.setVisibility(View.VISIBLE);
        // The list is wired once, on the first non-empty result, and afterward only gets new data.
        if (adapter == null) {
            adapter = new StatisticAdapter3(getActivity(), statistic.getStatistics());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(statistic.getStatistics());
        }

        int count = statistic.getStatistics().size();

        ArrayList<BarEntry> values = new ArrayList<>();

        // Bars follow list order at x = i * 10, so three items sit at 0, 10 and 20. With a bar
        // width of 9 this leaves a gap of 1 between bars, and granularity 10 on the axis puts one
        // label at each bar.
        for (int i = 0; i < count; i++) {
            float val = statistic.getStatistics().get(i).getNum();
            values.add(new BarEntry(i * 10, val));
        }

        // An existing data set has its entries replaced, so the color and width set on the first
        // pass stay; otherwise a single data set is built.
        if (chart4.getData() != null &&
                chart4.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chart4.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart4.getData().notifyDataChanged();
            chart4.notifyDataSetChanged();
            chart4.invalidate();
        } else {
            BarDataSet set1 = new BarDataSet(values, "亩");
            set1.setColor(color1);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(lightTypeface);
            data.setBarWidth(9f);
            chart4.setData(data);
            chart4.invalidate();
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The color and fonts are loaded before the first request, so the first data set can use
        // them.
        color1 = getResources().getColor(R.color.chart_1);
        regularTypeface = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        lightTypeface = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Light.ttf");
        datesView.setOnClickLinster(new DatesView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int item) {
                period = item;
                String s = "";
                // Items other than 1, 2, 3 and 5 clear the label text, yet the value is still
                // stored and sent as the period.
                switch (item) {
                    case 1://一周
                        s = "最近一周";
                        break;
                    case 2://一月
                        s = "最近一月";
                        break;
                    case 3://一季
                        s = "最近一季";
                        break;
                    case 5://一年
                        s = "最近一年";
                        break;
                }
                tvDateText.setText(s);
                loadStatistics(period);
            }
        });
        // The first load uses period 0 and leaves the date label unchanged.
        loadStatistics(period);
    }

    private void loadStatistics(int period) {
        // Reads the stored login's id, so a login must exist; the third argument is 4 here and 2
        // in PriceFragment.
        Call c = RetrofitUtil.createApi(ClientService.class, getActivity()).statistics(AppPrefs.getAppToken(getActivity()), AppPrefs.getLogin(getActivity()).getId(), 4, period);
        new APIHttpClient(getActivity(), c).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int status) {
                super.onFailure(error, status);
            }

            @Override
            public void onSYouSuccess(Object responseBody) {
                super.onSYouSuccess(responseBody);
                baseModel result = (baseModel) responseBody;
                // Only status 1 reaches the chart; status 0 shows the server message and other
                // statuses do nothing.
                if (result.getStatus() == 1) {
                    Statistic statistic = (Statistic) result.getData();
                    if (statistic != null && statistic.getPeriod() != null) {
                        tvTimes.setText(statistic.getPeriod() + "");
                    } else {
                        tvTimes.setText("");
                    }
                    if (chartReady) {
                        showData(statistic);
                    } else {
                        setupChart(statistic);
                    }
                } else if (result.getStatus() == 0) {
                    ToastUtils.showLong(getActivity(), result.getMsg() + "");
                }
            }
        });
    }

    private void setupChart(Statistic statistic) {
        if (statistic == null || statistic.getStatistics() == null || statistic.getStatistics().size() <= 0) {
            hideChart();
            return;
        }
        chart4.setVisibility(View.VISIBLE);
        // Only the first non-empty result is written to preferences; showData does not store later
        // results.
        AppPrefs.setChartStatistic(getActivity(), statistic);
        chart4.setExtraOffsets(5, 5, 5, 0);
        chart4.setDrawBarShadow(false);
        chart4.setDrawValueAboveBar(true);
        chart4.setDescription("");
        chart4.setMaxVisibleValueCount(60);
        chart4.setPinchZoom(false);
        chart4.setDrawGridBackground(false);
        RegionAxisFormatter xAxisFormatter = new RegionAxisFormatter(getActivity());
        XAxis xAxis = chart4.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(lightTypeface);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        // Granularity 10 matches the spacing of bar x positions in showData, so no labels are
        // drawn between bars; the formatter supplies their text.
        xAxis.setGranularity(10f);
        xAxis.setValueFormatter(xAxisFormatter);

        YAxis leftAxis = chart4.getAxisLeft();
        leftAxis.setTypeface(lightTypeface);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        // Both value axes start at 0, so bar lengths are measured from zero.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chart4.getAxisRight();
        rightAxis.setTypeface(lightTypeface);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        // setFitBars pads the x range by half a bar width at each end, so the outer bars are not
        // cut off.
        chart4.setFitBars(true);
        showData(statistic);
        // Runs after showData, so the 1.5-second animation applies to the first data set.
        chart4.animateY(1500);
        Legend l = chart4.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);
        // Set last, after the data and legend are in place; a later response then goes straight to
        // showData.
        chartReady = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach2(Context context) {

    }

    @Override
    public void restoreState(Bundle bundle) {

    }

    @Override
    public View provideContentView() {
        return null;
    }
}
