/*
 * Lets the user pick a date on three wheels (year, month and day) and returns the shown text as
 * the "date" result when the finish button is pressed. The starting value is the yyyy-MM-dd string
 * passed in the "date" extra, or the current time if none is given. initView parses that starting
 * value and hands its parts to setDate, which fills the year, month and day lists, binds one
 * DateWheelAdapter per wheel and attaches the listeners. The fields year, month, day, currentMonth
 * and daysInMonth are shared state: getYearIndex writes currentMonth, getMonthIndex and
 * computeDaysInMonth write daysInMonth, and the fill methods read them afterwards, so those calls
 * must come before the matching fill. Each wheel change updates the fields and rewrites the date
 * label.
 */
package com.sydalio.nhbbs.activities.spelllist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.DateUtils;
import com.sydalio.nhbbs.views.TileButton;
import com.sydalio.nhbbs.views.WheelAdapterBase;
import com.sydalio.nhbbs.views.widget.views.WheelView;
import com.sydalio.nhbbs.views.widget.views.OnWheelChangedListener;
import com.sydalio.nhbbs.views.widget.views.OnWheelScrollListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateChooseActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tb_finish)
    TileButton tbFinish;
    @BindView(R.id.wv_year)
    WheelView wvYear;
    @BindView(R.id.wv_month)
    WheelView wvMonth;
    @BindView(R.id.wv_day)
    WheelView wvDay;

    /**
     * Text of the current wheel values; selectedDate holds the starting date string and is not
     * kept in step with the wheels afterwards.
     */
    private String selectedYear, selectedMonth, selectedDay, selectedDate;
    /**
     * Backing lists for the three wheels. Each DateWheelAdapter keeps a reference to one of these
     * lists, not a copy, so clearing and refilling a list also changes what an existing adapter
     * shows.
     */
    private ArrayList<String> years = new ArrayList<>();
    private ArrayList<String> months = new ArrayList<>();
    private ArrayList<String> days = new ArrayList<>();
    /**
     * Numeric selection, with month and day 1-based; year starts as the current year until setDate
     * overwrites it.
     */
    private int year = getCurrentYear(), month = 1, day = 1;
    private DateWheelAdapter yearAdapter, monthAdapter, dayAdapter;
    /**
     * Sizes passed to every adapter and used by highlightSelected for the selected item and for
     * all others.
     */
    private int highlightTextSize = 15, normalTextSize = 12;
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * currentMonth is written by getYearIndex; daysInMonth is written by computeDaysInMonth and
     * read by fillDays.
     */
    private int currentMonth, daysInMonth;

    @Override
    public void initView(View view) {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A null or empty extra falls back to the current time.
        selectedDate = getIntent().getStringExtra("date");
        if (TextUtils.isEmpty(selectedDate)) {
            selectedDate = DateUtils.formatDateFromMillis(System.currentTimeMillis());
        }

        tvTime.setText(String.valueOf(selectedDate));
        // Parses the start date with DATE_FORMAT and reformats it into separate year, month and
        // day strings, so a month of "03" becomes 3 after parseInt. On a ParseException the stack
        // trace is printed and setDate is skipped, so the wheels get no adapters.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT);
        SimpleDateFormat yearSdf = new SimpleDateFormat("yyyy");
        SimpleDateFormat monthSdf = new SimpleDateFormat("MM");
        SimpleDateFormat daySdf = new SimpleDateFormat("dd");
        try {
            Date date = simpleDateFormat.parse(selectedDate);
            String yearString = yearSdf.format(date);
            String monthString = monthSdf.format(date);
            String dayString = daySdf.format(date);
            LogUtil.d("year" + yearString);
            LogUtil.d("mouth" + monthString);
            LogUtil.d("day" + dayString);
            setDate(Integer.parseInt(yearString), Integer.parseInt(monthString), Integer.parseInt(dayString));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        tbFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns the label text, which after any wheel change is in the unpadded form
                // written by showDate.
                setResult(RESULT_OK, new Intent().putExtra("date", tvTime.getText().toString()));
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_date_choose;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    public int getCurrentMonth() {
        // Calendar.MONTH counts from 0, so one is added to give 1 for January.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /*  获取当前年 */
    public int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /*  填充月份*/
    public void fillMonths() {
        months.clear();
        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                months.add("0" + i);
            } else {
                months.add("" + i);
            }
        }
    }

    /* 填充年*/
    public void fillYears() {
        // Ten entries counting up from the current year: if it is Y, the list gets Y through Y+9.
        // Entries are appended without clearing the list first.
        for (int i = getCurrentYear(); i < getCurrentYear() + 10; i++) {
            years.add("" + i);
        }
    }

    /* 获取年份在列表中的位置，并更新 currentMonth */
    public int getYearIndex(int year) {
        // Counts up from the current year, so a year inside the range returns its offset; the
        // current year plus two gives 2. A year outside the ten-year range returns 10, one past
        // the last index.
        int index = 0;
        // currentMonth becomes the current month only when the given year is this year, otherwise
        // 1.
        if (year != getCurrentYear()) {
            currentMonth = 1;
        } else {
            currentMonth = getCurrentMonth();
        }
        for (int i = getCurrentYear(); i < getCurrentYear() + 10; i++) {
            if (i == year) {
                return index;
            }
            index++;
        }
        return index;
    }

    public int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    // Returns month's index and updates the number of days in that month
    public int getMonthIndex(int month) {
        // Uses the year field, not a parameter, so year must already be set. Month 2 in a year
        // divisible by 4 but not by 100 gives 29 days and index 1.
        computeDaysInMonth(year, month);
        return month - 1;
    }

    private void showDate(int year, int month, int day) {
        // Numbers are joined without zero padding, so year Y, month 3, day 5 shows as Y-3-5.
        tvTime.setText((year) + "-" + month + "-" + day);
    }

    public void setDate(int year, int month, int day) {
        // Stores the parts both as text and as numbers, and computes daysInMonth before any list
        // is filled.
        selectedYear = "" + year;
        selectedMonth = "" + month;
        selectedDay = "" + day;
        this.year = year;
        this.month = month;
        this.day = day;
        computeDaysInMonth(year, month);

        // getYearIndex is called here for its index and also sets currentMonth, which
        // fillMonthsForYear receives below.
        fillYears();
        yearAdapter = new DateWheelAdapter(getContext(), years, getYearIndex(this.year), highlightTextSize, normalTextSize);
        wvYear.setVisibleItems(5);
        wvYear.setViewAdapter(yearAdapter);
        wvYear.setCurrentItem(getYearIndex(this.year));

        fillMonthsForYear(currentMonth);
        // getMonthIndex also recomputes daysInMonth for this.year and this.month, which fillDays
        // then reads.
        monthAdapter = new DateWheelAdapter(getContext(), months, getMonthIndex(this.month), highlightTextSize, normalTextSize);
        wvMonth.setVisibleItems(5);
        wvMonth.setCyclic(true);
        wvMonth.setViewAdapter(monthAdapter);
        wvMonth.setCurrentItem(getMonthIndex(this.month));

        fillDays(daysInMonth);
        // Day d sits at index d - 1, so day 15 is at index 14.
        dayAdapter = new DateWheelAdapter(getContext(), days, this.day - 1, highlightTextSize, normalTextSize);
        wvDay.setVisibleItems(5);
        wvDay.setCyclic(true);
        wvDay.setViewAdapter(dayAdapter);
        wvDay.setCurrentItem(this.day - 1);

        // When the year wheel moves to a new item, the year is parsed from the item text and
        // getYearIndex is called only to refresh currentMonth. The month wheel then gets a new
        // adapter over the refilled list, set to index 0.
        wvYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) yearAdapter.getItemText(wheel.getCurrentItem());
                selectedYear = currentText;
                highlightSelected(currentText, yearAdapter);
                DateChooseActivity.this.year = Integer.parseInt(selectedYear);
                getYearIndex(DateChooseActivity.this.year);

                fillMonths();
                monthAdapter = new DateWheelAdapter(getContext(), months, 0, highlightTextSize, normalTextSize);
                wvMonth.setVisibleItems(5);
                wvMonth.setViewAdapter(monthAdapter);
                wvMonth.setCurrentItem(0);
                showDate(DateChooseActivity.this.year, DateChooseActivity.this.month, DateChooseActivity.this.day);
            }
        });

        // Scrolling start only rehighlights the item under the wheel; onScrollingFinished does
        // nothing.
        wvYear.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                String currentText = (String) yearAdapter.getItemText(wheel.getCurrentItem());
                highlightSelected(currentText, yearAdapter);
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
            }
        });

        // A month change parses the month and lets getMonthIndex recompute daysInMonth for the
        // stored year. It then rebuilds the day wheel from 01 up to that count at index 0, shown
        // with three visible items.
        wvMonth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) monthAdapter.getItemText(wheel.getCurrentItem());
                selectedMonth = currentText;
                highlightSelected(currentText, monthAdapter);
                DateChooseActivity.this.month = Integer.parseInt(selectedMonth);
                getMonthIndex(DateChooseActivity.this.month);

                fillDays(daysInMonth);
                dayAdapter = new DateWheelAdapter(getContext(), days, 0, highlightTextSize, normalTextSize);
                wvDay.setVisibleItems(3);
                wvDay.setViewAdapter(dayAdapter);
                wvDay.setCurrentItem(0);
                showDate(DateChooseActivity.this.year, DateChooseActivity.this.month, DateChooseActivity.this.day);
            }
        });

        wvMonth.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                String currentText = (String) monthAdapter.getItemText(wheel.getCurrentItem());
                highlightSelected(currentText, monthAdapter);
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
            }
        });

        // A day change updates only the day field and the label.
        wvDay.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) dayAdapter.getItemText(wheel.getCurrentItem());
                highlightSelected(currentText, dayAdapter);
                selectedDay = currentText;
                DateChooseActivity.this.day = Integer.parseInt(selectedDay);
                showDate(DateChooseActivity.this.year, DateChooseActivity.this.month, DateChooseActivity.this.day);
            }
        });

        wvDay.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                String currentText = (String) dayAdapter.getItemText(wheel.getCurrentItem());
                highlightSelected(currentText, dayAdapter);
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
            }
        });
    }

    /*  填充某一个特定年份对应的月份*/
    public void fillMonthsForYear(int currentMonth) {
        // Fills the same twelve zero-padded entries as fillMonths, 01 through 12, into the shared
        // months list.
        months.clear();
        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                months.add("0" + i);
            } else {
                months.add("" + i);
            }
        }
    }

    /*  高亮选中项 */
    public void highlightSelected(String currentText, DateWheelAdapter adapter) {
        // Compares the given text with each view the adapter reports from getItemViews, casting
        // every one to TextView. The matching view, such as "03", gets highlightTextSize and
        // main_tone_1; all others get normalTextSize and text_color_1.
        ArrayList<View> arrayList = adapter.getItemViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            String currentTextValue = textvew.getText().toString();

            if (currentText.equals(currentTextValue)) {
                textvew.setTextSize(highlightTextSize);
                textvew.setTextColor(getResources().getColor(R.color.main_tone_1));
            } else {
                textvew.setTextSize(normalTextSize);
                textvew.setTextColor(getResources().getColor(R.color.text_color_1));
            }
        }
    }

    public void fillDays(int daysInMonth) {
        // Writes daysInMonth zero-padded entries into the shared days list, so 30 gives 01 through
        // 30, and zero leaves it empty.
        days.clear();
        for (int i = 1; i <= daysInMonth; i++) {
            if (i < 10) {
                days.add("0" + i);
            } else {
                days.add("" + i);
            }
        }
    }

    /**
     * Sets the daysInMonth field instead of returning a value. A month outside 1 to 12 reaches the
     * default branch and leaves the previous value in place.
     */
    public void computeDaysInMonth(int year, int month) {
        // A year counts as leap here when divisible by 4 and not by 100; February then gets 29
        // days and otherwise 28.
        boolean isLeapYear = (year % 4 == 0 && year % 100 != 0);
        for (int i = 1; i <= 12; i++) {
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    daysInMonth = 31;
                    break;
                case 2:
                    daysInMonth = isLeapYear ? 29 : 28;
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    daysInMonth = 30;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Text adapter over one of the activity's lists; item views come from item_date_select, and
     * the text goes into its tempValue child.
     */
    private class DateWheelAdapter extends WheelAdapterBase.TextWheelAdapter {
        ArrayList<String> itemValues;

        protected DateWheelAdapter(Context context, ArrayList<String> itemValues, int currentIndex,
                                   int highlightTextSize, int normalTextSize) {
            // Passes the starting index and both text sizes on to the base adapter.
            super(context, R.layout.item_date_select, 0, currentIndex, highlightTextSize, normalTextSize);
            this.itemValues = itemValues;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItemView(int index, View cachedView, ViewGroup parent) {
            return super.getItemView(index, cachedView, parent);
        }

        @Override
        public int getItemCount() {
            // The count follows the list's current size, so refilling the shared list changes it.
            return itemValues.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Concatenating "" turns a null element into the text "null".
            return "" + itemValues.get(index);
        }
    }


}
