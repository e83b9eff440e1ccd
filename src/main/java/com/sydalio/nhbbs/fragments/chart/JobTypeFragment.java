/*
 * Shows job-type statistics for the logged-in user as a donut pie chart, four percentage labels
 * and a list, for a date range picked in a DatesView. initView sets up the list and fonts and
 * sends the first request with range 1, and each later range pick sends a new request and updates
 * the caption. On the first non-empty response, setupPieChart styles the chart and then fills it.
 * Later responses only refresh the data through updateChartData, and chartStyled records which
 * path applies. Empty or missing statistics hide the chart.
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

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.StatisticAdapter;
import com.sydalio.nhbbs.beans.Statistic;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.fragments.base.BaseFragmentV4;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.DatesView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class JobTypeFragment extends BaseFragmentV4 implements OnChartValueSelectedListener {

    @BindView(R.id.chart1)
    PieChart chart1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.datesView)
    DatesView datesView;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_date_text)
    TextView tvDateText;
    private StatisticAdapter adapter;

    private int color1;
    private int color2;
    private int color3;
    private int color4;
    private Typeface regularTypeface;
    private Typeface lightTypeface;
    /**
     * Holds the most recent DatesView index; starts at 1, the range the first request uses.
     */
    private int dateRange = 1;
    /**
     * Set once setupPieChart has styled the chart, so later responses only replace the data and
     * don't replay the 1400 ms animation.
     */
    private boolean chartStyled = false;

    /**
     * INVISIBLE rather than GONE keeps the chart's space in the layout, so the views around it
     * don't shift when a range has no data.
     */
    private void hideChart() {
        chart1.setVisibility(View.INVISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_job_type;
    }

    @Override
    public void initData(Context context) {
    }

    @Override
    public void lazyLoad(Context context) {

    }

    @Override
    public void restoreState(Bundle arguments) {

    }

    @Override
    public void onDetach2(Context context) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Replaces the chart data, the list and the four labels from one response. A null, missing or
     * empty list only hides the chart and leaves the list and labels as they were.
     */
    private void updateChartData(Statistic data) {
        if (data != null && data.getStatistics() != null && data.getStatistics().size() > 0) {
            chart1.setVisibility(View.VISIBLE);
            final List<Statistic.StatisticsBean> statistics = data.getStatistics();
            // The adapter is created on the first data and refilled afterwards, so the
            // RecyclerView keeps one adapter instance.
            if (adapter == null) {
                adapter = new StatisticAdapter(getActivity(), statistics);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setData(data.getStatistics());
            }

            //要将统计数据显示成百分比的形式，需要动态计算

            NumberFormat nt = NumberFormat.getPercentInstance();
            // Percent formatting multiplies by 100 and, with these limits, always shows one
            // decimal: 0.256 becomes 25.6% in an English locale.
            nt.setMaximumFractionDigits(1);
            nt.setMaximumIntegerDigits(9);
            nt.setMinimumFractionDigits(1);
            nt.setMinimumIntegerDigits(1);
            //总和
            float totalMoney = 0;
            // Every entry counts toward the total, including names that get no chart slice. If
            // every num is 0, each share is shown as 0.
            for (int i = 0; i < data.getStatistics().size(); i++) {
                totalMoney += data.getStatistics().get(i).getNum();
            }


            ArrayList<Integer> colors = new ArrayList<>();
            ArrayList<PieEntry> entries = new ArrayList<>();
            // All four labels are reset to a zero share first, so a name missing from this
            // response doesn't keep the previous range's value.
            tv1.setText(nt.format(0));
            tv2.setText(nt.format(0));
            tv3.setText(nt.format(0));
            tv4.setText(nt.format(0));
            for (int j = 0; j < statistics.size(); j++) {
                // Example: nums 30, 10 and 60 give a total of 100, so the first entry shows 30/100
                // = 0.3 as 30.0%. The zero check prevents a 0/0 NaN.
                String money = nt.format(totalMoney == 0 ? 0f : data.getStatistics().get(j).getNum() / totalMoney);
                // Each of four fixed names maps to one label, one slice and one fixed color; any
                // other name only counts toward the total. The slice label is the name, the number
                // and a unit suffix, and the fourth name uses a different suffix from the first
                // three.
                if (data.getStatistics().get(j).getName().equals("\u8015\u79cd")) {
                    tv1.setText("" + money);
                    entries.add(new PieEntry(statistics.get(j).getNum(), statistics.get(j).getName() + statistics.get(j).getNum() + "\u4ea9"));
                    // Colors are added in the same branch as their entries, so the two lists stay
                    // the same length and in the same order, as setColors expects.
                    colors.add(Color.parseColor("#0a84ff"));
                } else if (data.getStatistics().get(j).getName().equals("\u6253\u836f")) {
                    tv2.setText("" + money);
                    entries.add(new PieEntry(statistics.get(j).getNum(), statistics.get(j).getName() + statistics.get(j).getNum() + "\u4ea9"));
                    colors.add(Color.parseColor("#4cbeff"));
                } else if (data.getStatistics().get(j).getName().equals("\u6536\u5272")) {
                    tv3.setText("" + money);
                    entries.add(new PieEntry(statistics.get(j).getNum(), statistics.get(j).getName() + statistics.get(j).getNum() + "\u4ea9"));
                    colors.add(Color.parseColor("#ffc94c"));
                } else if (data.getStatistics().get(j).getName().equals("\u4eba\u5de5")) {
                    tv4.setText("" + money);
                    entries.add(new PieEntry(statistics.get(j).getNum(), statistics.get(j).getName() + statistics.get(j).getNum() + "\u5929"));
                    colors.add(Color.parseColor("#ff554c"));
                }
            }

            //PieDataSet 用来设置PieChart的每个模块显示的样式
            PieDataSet dataSet = new PieDataSet(entries, "\uff08\u4ea9\uff09");
            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(10f);
            dataSet.setColors(colors);
            PieData pieData = new PieData(dataSet);
            pieData.setDrawValues(false);
            pieData.setValueTextColor(Color.BLUE);
            pieData.setValueTextSize(12f);
            pieData.setValueTypeface(lightTypeface);
            pieData.setValueFormatter(new PercentFormatter());

            //加载数据到view
            chart1.setData(pieData);
            // Clearing highlights keeps a selection from the old data from pointing at an entry
            // index that may not exist in the new data.
            chart1.highlightValues(null);

            //刷新数据
            chart1.invalidate();
        } else {
            hideChart();
        }
    }

    /**
     * Applies the chart styling and then loads the data. With no data it only hides the chart and
     * leaves chartStyled false, so the next response tries the full setup again.
     */
    private void setupPieChart(Statistic data) {
        if (data != null && data.getStatistics() != null && data.getStatistics().size() > 0) {
            chart1.setVisibility(View.VISIBLE);
            //PieChart整体的属性
            chart1.setUsePercentValues(true);
            //设置空的描述内容
            chart1.setDescription("");
            chart1.setExtraOffsets(5, 5, 5, 5);

            //拖动减速属性
            chart1.setDragDecelerationFrictionCoef(0.95f);

            //设置旋转角度
            chart1.setRotationAngle(0);
            // 是否允许转动
            chart1.setRotationEnabled(true);
            // 是否需要高亮显示
            chart1.setHighlightPerTapEnabled(false);
            //设置动画效果
            chart1.animateY(1400, Easing.EasingOption.EaseInOutQuad);

            chart1.setDrawEntryLabels(false);

            //设置每个不同的块中labels的颜色
            chart1.setEntryLabelColor(Color.WHITE);
            chart1.setEntryLabelTypeface(regularTypeface);
            chart1.setEntryLabelTextSize(10f);

            //设置饼状图是否空心显示
            // enable hole and configure
            chart1.setDrawHoleEnabled(true);
            //设置圆形空洞的半径
            chart1.setHoleRadius(78f);
            //半透明圈颜色设置
            chart1.setTransparentCircleColor(Color.BLACK);
            //透明圈透明度设置
            chart1.setTransparentCircleAlpha(110);
            //中间空洞的颜色设置
            chart1.setHoleColor(Color.WHITE);

            // 饼图中间是否显示文字
            chart1.setDrawCenterText(false);
            //中间标题字体样式
            chart1.setCenterTextTypeface(lightTypeface);
            //中间标题文字内容
            chart1.setCenterText("Test");
            //中间文字字体大小设置
            chart1.setCenterTextSize(10f);
            //中间文字颜色
            chart1.setCenterTextColor(Color.RED);

            // This runs only on the non-empty branch, so updateChartData's own empty check always
            // passes here.
            updateChartData(data);
            // customize legends
            Legend l = chart1.getLegend();
            l.setEnabled(false);
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            l.setOrientation(Legend.LegendOrientation.VERTICAL);
            l.setDrawInside(false);
            l.setXEntrySpace(7f);

            l.setYEntrySpace(0f);
            l.setYOffset(0f);

            chart1.setOnChartValueSelectedListener(this);
            chartStyled = true;

        } else {
            hideChart();
        }
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        color1 = getResources().getColor(R.color.chart_1);
        color2 = getResources().getColor(R.color.chart_2);
        color3 = getResources().getColor(R.color.chart_3);
        color4 = getResources().getColor(R.color.chart_4);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Both font files must exist in the app's assets, because createFromAsset throws when one
        // is missing.
        regularTypeface = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        lightTypeface = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Light.ttf");
        // The first request is sent from initView, not lazyLoad, so it goes out as soon as the
        // view is built, whether or not the fragment is visible yet.
        loadStatistics(dateRange);
        datesView.setOnClickLinster(new DatesView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int index) {
                // The range is stored before the request so dateRange always matches the latest
                // pick.
                dateRange = index;
                loadStatistics(index);
                // Indexes 1, 2, 3 and 5 have their own captions. Every other index, 4 included,
                // falls to the default, which uses the same text as index 1, while the request
                // still carries the index as picked.
                switch (index) {
                    case 5:
                        tvDateText.setText("\u6700\u8fd1\u4e00\u5e74");
                        break;
                    case 1:
                        tvDateText.setText("\u6700\u8fd1\u4e00\u5468");
                        break;
                    case 2:
                        tvDateText.setText("\u6700\u8fd1\u4e00\u6708");
                        break;
                    case 3:
                        tvDateText.setText("\u6700\u8fd1\u4e00\u5b63");
                        break;
                    default:
                        tvDateText.setText("\u6700\u8fd1\u4e00\u5468");
                }
            }
        });
    }



    /**
     * Requests statistics with the saved token, the logged-in user's id, a fixed 1 and the given
     * range. Nothing cancels an earlier request, so responses update the chart in the order they
     * arrive.
     */
    private void loadStatistics(int range) {
        Call call = RetrofitUtil.createApi(ClientService.class, getActivity())
                .statistics(AppPrefs.getAppToken(getActivity()), AppPrefs.getLogin(getActivity()).getId(), 1
                        , range);

        // 异步请求
        new APIHttpClient<>(getActivity(), call).doRequest(new APIHttpResponseHandler() {

            @Override
            public void onFailure(ResultError error, int statusCode) {
                super.onFailure(error, statusCode);
            }

            @Override
            public void onSYouSuccess(Object bean) {
                super.onSYouSuccess(bean);
                baseModel bs = (baseModel) bean;
                // Status 1 carries data, status 0 shows the server message as a long toast, and
                // any other status is ignored.
                if (bs.getStatus() == 1) {
                    Statistic data = (Statistic) bs.getData();
                    // The text is cleared when the period is missing, so the previous response's
                    // value doesn't stay on screen.
                    if (data != null && data.getPeriod() != null) {
                        tvTimes.setText("" + data.getPeriod());
                    } else {
                        tvTimes.setText("");
                    }
                    // The choice rests on chartStyled, which stays false until a response with
                    // data has gone through setupPieChart.
                    if (chartStyled) {
                        updateChartData(data);
                    } else {
                        setupPieChart(data);
                    }

                } else if (bs.getStatus() == 0) {
                    ToastUtils.showLong(getActivity(), "" + bs.getMsg());
                }

            }
        });
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public View provideContentView() {
        // Returning null makes the base class inflate getLayoutId() as the content view.
        return null;
    }
}
