/*
 * Shows a line chart and a list of per-period statistics for the logged-in user, and reloads them
 * whenever a period is picked in the dates view. initView sets the chart color and typefaces,
 * registers the period listener and starts the first loadStatistics call. Each successful response
 * updates the total text, then goes to setupChart until the chart is initialized and to
 * drawLineChart after that. setupChart configures the chart and draws through drawLineChart.
 * drawLineChart reverses the returned list in place and feeds that same list to both the adapter
 * and the chart entries.
 */
package com.sydalio.nhbbs.fragments.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.StatisticDateAdapter;
import com.sydalio.nhbbs.beans.Statistic;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.fragments.base.BaseFragmentV4;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.utils.chart.DayAxisFormatter;
import com.sydalio.nhbbs.views.DatesView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

public class TimesFragment extends BaseFragmentV4 {

    @BindView(R.id.datesView)
    DatesView
            datesView;
    @BindView(R.id.chart3)
    LineChart
            chart3;
    @BindView(R.id.tv_date_text)
    TextView
            tvDateText;
    @BindView(R.id.tv_times)
    TextView
            tvTimes;
    @BindView(R.id.recyclerView)
    RecyclerView
            recyclerView;
    /**
     * Period code sent with each statistics request. It is 0 for the first load, then holds
     * whatever value DatesView reports; initView's switch handles 1 to 5.
     */
    private int
            selectedPeriod = 0;
    private int chartColor;
    /**
     * Both are loaded from assets in initView. Only lightTypeface is applied, to the legend and
     * the x-axis labels in setupChart.
     */
    private Typeface
            regularTypeface, lightTypeface;
    /**
     * Set true only at the end of setupChart, which is reached only with a non-empty list.
     * Responses therefore keep going through setupChart until the first one that carries data.
     */
    private boolean chartInitialized = false;
    /**
     * Created on the first non-empty draw with the period current at that moment. Later draws only
     * hand it new data, so it keeps that first period value.
     */
    private StatisticDateAdapter
            statisticAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Only hides the chart. The list and the total text keep whatever they showed before.
     */
    private void showEmptyView() {
        LogUtil.log("Times: emptys");

        chart3.setVisibility(View.INVISIBLE);

    }

    /**
     * Fills the list and the chart's line data set from the statistics, or hides the chart when
     * the statistic, its list or the list's contents are missing. After the reversal, index i of
     * the list becomes x = i and its num becomes y.
     */
    private void drawLineChart(Statistic statistic) {
        if (statistic==null||statistic.getStatistics() == null || statistic.getStatistics().size() <= 0) {
            showEmptyView();
            return;
        }

        chart3.setVisibility(View.VISIBLE);
        List<Statistic.StatisticsBean> statistics = statistic.getStatistics();
        // The reversal mutates the response's own list. Both the adapter and the entry loop below
        // read this reversed list, so rows and points run in the same order.
        Collections.reverse(statistics);
        if (statisticAdapter == null) {
            statisticAdapter = new StatisticDateAdapter(getActivity(), statistics, selectedPeriod);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(statisticAdapter);
        } else {
            // This is the same list object that was just reversed.
            statisticAdapter.setData(statistic.getStatistics());
        }
        ArrayList<Entry> values = new ArrayList<>();
        int
                leg = statistic.getStatistics().size();
        // Points sit at x = 0 to size − 1, but the axis runs from 0 to size + 2. With 7 items, for
        // example, the axis spans 0 to 9 and leaves empty room to the right of the last point.
        chart3.getXAxis().setAxisMinimum(0);
        chart3.getXAxis().setAxisMaximum(leg + 2);
        for (int i = 0; i < leg; i++) {
            float val = statistic.getStatistics().get(i).getNum();
            values.add(new Entry(i, val));
        }
//设置折线图颜色、文字、样式等
        if (chart3.getData() != null &&
                chart3.getData().getDataSetCount() > 0) {
            ((LineDataSet) chart3.getData().getDataSetByIndex(0)).setValues(values);
            // The existing data set's values were replaced above. Both notify calls let the data
            // and the chart recompute their ranges before invalidate redraws.
            chart3.getData().notifyDataChanged();
            chart3.notifyDataSetChanged();
            chart3.invalidate();
        } else {
            // On the first draw, one data set is built on the left axis, using chartColor for the
            // line, the circles and the fill.
            LineDataSet set1;
            set1 = new LineDataSet(values, "交易额（元）");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(chartColor);
            set1.setCircleColor(chartColor);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(chartColor);
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            set1.if__8(true);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            // The chart holds exactly this one data set, which is why the update branch can read
            // index 0.
            LineData data = new LineData(dataSets);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);
            chart3.setData(data);
            chart3.invalidate();
        }
    }


    @Override
    public void onDetach2(Context context) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_times;
    }

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public void restoreState(Bundle savedState) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Color and typefaces are read before any loading starts, so they are ready when the first
        // response reaches setupChart.
        chartColor = getResources().getColor(R.color.chart_1);
        regularTypeface = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        lightTypeface = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Light.ttf");

        // Each selection stores the period, sets the label and reloads. Values outside the switch
        // leave the label empty.
        datesView.setOnClickLinster(new DatesView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int day) {
                selectedPeriod = day;
                String dateText = "";
                switch (day) {
                    case 1:
                        dateText = "最近一周";
                        break;
                    case 2:
                        dateText = "最近一月";
                        break;
                    case 3:
                        dateText = "最近一季";
                        break;
                    case 4:
                        dateText = "";
                        break;
                    case 5:
                        dateText = "最近一年";
                        break;
                }
                tvDateText.setText(dateText);
                loadStatistics(selectedPeriod);
            }
        });
        loadStatistics(selectedPeriod);
    }

    /**
     * Requests statistics with the stored token, the logged-in user's id, the fixed role value 3
     * and the given period. Status 1 updates the text and the chart, and status 0 shows the server
     * message as a toast. Failures are handled only by the base handler.
     */
    private void loadStatistics(int period) {
        String
                token = AppPrefs.getAppToken(getActivity());
        int
                role = 3;
        Call<baseModel<Statistic>>
                call = RetrofitUtil.createApi
                (ClientService.class, getActivity()).statistics(token, AppPrefs.getLogin(getActivity()).getId(), role, period);

        new APIHttpClient<baseModel<Statistic>>(getActivity(), call).doRequest
                (new APIHttpResponseHandler<baseModel<Statistic>>() {
                    @Override
                    public void onFailure(ResultError error, int countFails) {
                        super.onFailure(error, countFails);
                    }

                    @Override
                    public void onSYouSuccess(baseModel<Statistic> stringBaseResponse) {
                        super.onSYouSuccess(stringBaseResponse);
                        if (stringBaseResponse.getStatus() == 1) {
                            Statistic statistic = stringBaseResponse.getData();
                            if (statistic != null && statistic.getPeriod() != null) {
                                // Shows the period value as text. If the data object or its period
                                // is null, the text is cleared instead.
                                tvTimes.setText(statistic.getPeriod() + "");
                            } else {
                                tvTimes.setText("");
                            }
                            if (chartInitialized) {
                                drawLineChart(statistic);
                            } else {
                                setupChart(statistic);
                            }
                        } else if (stringBaseResponse.getStatus() == 0) {
                            ToastUtils.showLong(getActivity(), stringBaseResponse.getMsg() + "");
                        }
                    }
                });
    }

    /**
     * Runs until a response with data arrives. An empty statistic returns early and leaves
     * chartInitialized false. Otherwise it caches the statistic, sets gestures and background,
     * draws the data, and then animates and styles the legend and axes.
     */
    private void setupChart(Statistic statistic) {
        if (statistic==null||statistic.getStatistics() == null || statistic.getStatistics().size() <= 0) {
            showEmptyView();
            return;
        }
        chart3.setVisibility(View.VISIBLE);
        // Stored before drawLineChart reverses the list in place.
        AppPrefs.setStatistic(getActivity(), statistic);

        chart3.setExtraOffsets(5, 10, 5, 0);
        // no description text
        chart3.setDescription("");
        chart3.setNoDataTextDescription("You need to provide data for the chart.");

        // enable touch gestures
        chart3.setTouchEnabled(true);

        // A coefficient near 1 keeps a fling coasting longer; 0 would stop it at once.
        chart3.setDragDecelerationFrictionCoef(0.9f);

        // enable dragging
        chart3.setDragEnabled(true);
        chart3.setScaleEnabled(true);
        chart3.setDrawGridBackground(false);
        chart3.setHighlightPerDragEnabled(true);

        chart3.setPinchZoom(true);
        // set an alternative background color
        chart3.setBackgroundColor(Color.WHITE);
        //添加数据
        drawLineChart(statistic);
        // The data is drawn before the animation starts, so the animation has entries to run over.
        chart3.animateX(1500);
        Legend l = chart3.getLegend();

// modify the legend ...
        l.setForm(Legend.LegendForm.LINE);
        l.setTypeface(lightTypeface);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);

//x轴数据设置
        DayAxisFormatter xAxisFormatter = new DayAxisFormatter(getActivity());

        XAxis xAxis = chart3.getXAxis();
        xAxis.setTypeface(lightTypeface);
        xAxis.setTextSize(11f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);

        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Entry x values are list indices, so the formatter turns those indices into labels.
        xAxis.setValueFormatter(xAxisFormatter);//为x轴设置自定义数据格式

        YAxis rightAxis = chart3.getAxisRight();

        rightAxis.new__5(false);
        chartInitialized =
                true;
    }
}
