/*
 * Lets the user mark a date range on a DayPickerView and returns its start and end Date to the
 * calling screen. The controller's onDaysSelected stores both ends and fills the start and end
 * day, month-name and weekday labels plus a "yyyy.MM.dd~yyyy.MM.dd" summary. The confirm row
 * returns the range under "start" and "end" only when both ends are set, and otherwise shows a
 * toast. The back arrow finishes without a result.
 */
package com.sydalio.nhbbs.activities.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.utils.DateUtils;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.calendar.DayPickerController;
import com.sydalio.nhbbs.views.calendar.DayPickerView;
import com.sydalio.nhbbs.views.calendar.SimpleMonthAdapter;

import java.util.Date;

public class DateActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_start_mouth)
    TextView tvStartMouth;
    @BindView(R.id.tv_start_week)
    TextView tvStartWeek;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_end_mouth)
    TextView tvEndMouth;
    @BindView(R.id.tv_end_week)
    TextView tvEndWeek;
    @BindView(R.id.pickerView)
    DayPickerView pickerView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_ensure)
    LinearLayout llEnsure;

    /**
     * Both stay null until the first range selection, which is what the confirm handler checks
     * before returning.
     */
    private Date startDate;
    private Date endDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_date;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("日期选择");
        // The picker calls this controller for the year limit, for single taps and for completed
        // ranges.
        DayPickerController controller = new DayPickerController() {
            @Override
            public int getMaxYear() {
                // The last year the picker offers comes from DateUtils.
                return DateUtils.getYearUpperBound();
            }

            @Override
            public void onDayClick(int year, int month, int day) {
                // A single tap is only logged; the stored dates and labels change only when a full
                // range arrives in onDaysSelected.
                Log.e("Day Selected", day + " / " + month + " / " + year);
            }

            @Override
            public void onDaysSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
                Log.e("Dates range selected", selectedDays.getFirstDay().getDate() + " --> " + selectedDays.getLastDay().toString());
                // Each new range overwrites the previous start and end, so confirming always
                // returns the latest selection.
                startDate = selectedDays.getFirstDay().getDate();
                endDate = selectedDays.getLastDay().getDate();
                tvStartDate.setText(DateUtils.getDayOfMonthText(startDate));
                tvStartMouth.setText(DateUtils.getChineseMonthName(startDate));
                tvStartWeek.setText(DateUtils.getWeekday(startDate));

                tvEndDate.setText(DateUtils.getDayOfMonthText(endDate));
                tvEndMouth.setText(DateUtils.getChineseMonthName(endDate));
                tvEndWeek.setText(DateUtils.getWeekday(endDate));
                // Both ends use the same pattern joined by "~", giving four-digit year, two-digit
                // month and two-digit day separated by dots.
                tvTime.setText(DateUtils.formatDate("yyyy.MM.dd", startDate) + "~" + DateUtils.formatDate("yyyy.MM.dd", endDate));
            }
        };
        pickerView.setController(controller);
        ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ends must be set; java.util.Date is Serializable, so the caller reads the
                // values back with getSerializableExtra.
                if (startDate != null && endDate != null) {
                    setResult(Activity.RESULT_OK, new Intent().putExtra("start", startDate).putExtra("end", endDate));
                    finish();
                } else {
                    // No range has been chosen yet, so the screen stays open and the user is asked
                    // to pick dates.
                    ToastUtils.showLong(getContext(), "请选择日期");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
