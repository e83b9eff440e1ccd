/*
 * Shows per-job-type statistics for a chosen period as a bar chart plus a list. initView loads
 * colors and fonts, hooks up the period picker and sends the first request. The first successful
 * response with non-empty statistics goes to setupChart; later responses go to showData, and
 * chartReady is the flag that picks between the two. The adapter is created once and then
 * refilled. Empty or missing statistics hide the chart and leave the list untouched.
 */
package com.sydalio.nhbbs.fragments.chart;

import android.content.Context;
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.StatisticAdapter2;
import com.sydalio.nhbbs.beans.Statistic;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.fragments.base.BaseFragmentV4;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.d.DayAxisFormatter;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.DatesView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PriceFragment extends BaseFragmentV4 {
    private Typeface regularTypeface;
    private Typeface lightTypeface;
    private int color1;
    private int color2;
    private int color3;
    private int color4;
    private StatisticAdapter2 adapter;
    /**
     * Period code sent to the server; it is 0 until the picker reports a choice, so the first load
     * uses 0.
     */
    private int period = 0;
    /**
     * Set only after setupChart has configured the chart with non-empty data; while it is false,
     * each result goes through setupChart again.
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
    @BindView(R.id.chart2)
    BarChart chart2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_price;
    }

    private void hideChart() {
        chart2.setVisibility(View.INVISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the inflated view through the generated
        // PriceFragment_ViewBinding; without this call they stay null.
        ButterKnife.bind(this, view);
        return view;
    }

    private void showData(Statistic statistic) {
        if (statistic == null || statistic.getStatistics() == null || statistic.getStatistics().size() <= 0) {
            hideChart();
            return;
        }
        chart2.setVisibility(View.VISIBLE);
        List<Statistic.StatisticsBean> beans = statistic.getStatistics();
        // The adapter and layout manager are created only on the first non-empty result; later
        // results only replace the adapter's data.
        if (adapter == null) {
            adapter = new StatisticAdapter2(getActivity(), beans);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(statistic.getStatistics());
        }


        // The x range starts at 0 and leaves room past the last bar: 3 items give a maximum of 5,
        // 2 items give 6 and 1 item gives 5, so a few bars do not fill the axis.
        int count = statistic.getStatistics().size();
        float start = 0f;
        chart2.getXAxis().setAxisMinimum(start);
        if (count > 2) {
            chart2.getXAxis().setAxisMaximum(start + count + 2);
        } else {
            chart2.getXAxis().setAxisMaximum(start + count + 4);
        }
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = (int) start; i < count; i++) {
            // Bars are placed by job name, not by list order: the four names tested below map to x
            // positions 1 to 4, and any other name falls to 0. Two items with the same name land
            // on the same x.
            int i_me = 0;
            LogUtil.debug("statistic.getStatistics().get(i).getName():" + statistic.getStatistics().get(i).getName());
            if (statistic.getStatistics().get(i).getName().equals("耕种")) {
                i_me = 1;
            } else if (statistic.getStatistics().get(i).getName().equals("打药")) {
                i_me = 2;
            } else if (statistic.getStatistics().get(i).getName().equals("收割")) {
                i_me = 3;
            } else if (statistic.getStatistics().get(i).getName().equals("人工")) {
                i_me = 4;
            }
            float val = statistic.getStatistics().get(i).getNum();
            values.add(new BarEntry(i_me, val));
        }
        // When the chart already holds a data set, its entries are swapped in place and the chart
        // is told to recompute, so the colors and styling set the first time are kept.
        if (chart2.getData() != null &&
                chart2.getData().getDataSetCount() > 0) {
            LogUtil.debug("chart2.getData() !=null");
            BarDataSet set1 = (BarDataSet) chart2.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart2.getData().notifyDataChanged();
            chart2.notifyDataSetChanged();
            chart2.invalidate();
        } else {
            LogUtil.debug("chart2.getData() ==null");
            BarDataSet set1 = new BarDataSet(values, "作业类型");
            // Colors are applied by entry index and repeat after four, so the first entry in
            // values gets color4 and the fourth gets color1, whatever its x position.
            List colors = new ArrayList();
            colors.add(color4);
            colors.add(color3);
            colors.add(color2);
            colors.add(color1);
            set1.setColors(colors);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(lightTypeface);
            // A width of 0.5 on x steps of 1 leaves a half-unit gap between neighbouring bars.
            data.setBarWidth(0.5f);
            chart2.setData(data);
            chart2.highlightValues(null);
            chart2.invalidate();
        }

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Colors and fonts are read before the first request, so they are ready when the response
        // builds the data set.
        color1 = getResources().getColor(R.color.chart_1);
        color2 = getResources().getColor(R.color.chart_2);
        color3 = getResources().getColor(R.color.chart_3);
        color4 = getResources().getColor(R.color.chart_4);
        regularTypeface = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        lightTypeface = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Light.ttf");
        datesView.setOnClickLinster(new DatesView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int item) {
                period = item;
                String s = "";
                // Any item outside 1, 2, 3 and 5 leaves s empty and clears the label, but the item
                // is still sent as the period.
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
        // The initial load uses period 0 and does not set the date label.
        loadStatistics(period);

    }

    private void loadStatistics(int period) {
        // Needs a stored login, since its id is read here; the third argument is 2, where
        // RegionFragment passes 4.
        Call c = RetrofitUtil.createApi(ClientService.class, getActivity()).statistics(AppPrefs.getAppToken(getActivity()), AppPrefs.getLogin(getActivity()).getId(), 2, period);
        new APIHttpClient(getActivity(), c).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int status) {
                super.onFailure(error, status);
            }

            @Override
            public void onSYouSuccess(Object responseBody) {
                super.onSYouSuccess(responseBody);
                baseModel result = (baseModel) responseBody;
                // Status 1 carries a Statistic in the data, status 0 shows the server message, and
                // any other status is ignored.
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
        chart2.setVisibility(View.VISIBLE);
        chart2.setExtraOffsets(5, 10, 5, 10);
        chart2.setDrawBarShadow(false);
        chart2.setDrawValueAboveBar(true);
        // Dragging, scaling and pinch zoom are turned off, so the user sees the fixed x range that
        // showData sets.
        chart2.setDragEnabled(false);
        chart2.setScaleEnabled(false);
        chart2.setDescription("");
        chart2.setMaxVisibleValueCount(60);
        chart2.setPinchZoom(false);
        YAxis rightAxis = chart2.getAxisRight();
        rightAxis.setEnabled(false);
        chart2.setDrawGridBackground(false);
        // A granularity of 1 keeps labels on whole x values, which match the positions 1 to 4
        // given to bars; the formatter supplies the label text for those values.
        DayAxisFormatter xAxisFormatter = new DayAxisFormatter();
        XAxis xAxis = chart2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(lightTypeface);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(xAxisFormatter);
        // Data goes through the same showData path that later responses use; the legend is then
        // disabled, since there is a single data set.
        showData(statistic);
        chart2.getLegend().setEnabled(false);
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
