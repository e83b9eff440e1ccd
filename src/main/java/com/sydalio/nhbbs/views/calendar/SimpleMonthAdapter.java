/*
 * Turns the current month and the controller's max year into a fixed count of month rows. Each
 * MonthHolder lays out its 42 day cells for the year and month computed from its position. A tap
 * on a day goes through onDayTapped, which updates the shared selectedDays and rebinds every row,
 * so the colours of all months follow the new range. Dates are compared through CalendarDay.key, a
 * number whose order is date order.
 */
package com.sydalio.nhbbs.views.calendar;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * One row per month, from the current month through December of the controller's max year. Each
 * row is a title and a Sunday-first grid of days, built in code. The first tap picks the start of
 * a range, the next tap its end (the two are swapped if the end is earlier), and the tap after
 * that starts a new range. The range ends are filled, the days between them tinted.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthHolder> {

    private static final int COLOR_ACCENT = Color.parseColor("#2bb06f");
    private static final int COLOR_RANGE = Color.parseColor("#d5f0e2");
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_WEEK = Color.parseColor("#999999");
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final Context context;
    private final DayPickerController controller;
    /**
     * The start year and month are read once at construction, so the list keeps its first month
     * even if the adapter outlives that month.
     */
    private final int startYear;
    /** 1 to 12. */
    private final int startMonth;
    private final int monthCount;
    /**
     * The one range state shared by all holders and handed to the controller.
     */
    private final SelectedDays<CalendarDay> selectedDays = new SelectedDays<>();

    public SimpleMonthAdapter(Context context, DayPickerController controller) {
        this.context = context;
        this.controller = controller;
        Calendar now = Calendar.getInstance();
        startYear = now.get(Calendar.YEAR);
        startMonth = now.get(Calendar.MONTH) + 1;
        // This counts the rest of the start year plus 12 months for each later year. For example,
        // start month 5 with max year one past the start gives 12 + 13 - 5 = 20 (May to December,
        // then 12). A max year before the start year would go negative, so it is clamped to 0.
        monthCount = Math.max(0, (controller.getMaxYear() - startYear) * 12 + 13 - startMonth);
    }

    @Override
    public int getItemCount() {
        return monthCount;
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder builds its own 42 cells. Rows are then reused for other months through bind.
        return new MonthHolder(new LinearLayout(context));
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        // The month is counted from January of the start year. For example, start month 11 at
        // position 3 gives months = 13, which binds the next year, month 2.
        int months = startMonth - 1 + position;
        holder.bind(startYear + months / 12, months % 12 + 1);
    }

    private void onDayTapped(CalendarDay day) {
        // The controller hears every tap before the range logic runs.
        controller.onDayClick(day.getYear(), day.getMonth(), day.getDay());
        CalendarDay first = selectedDays.getFirstDay();
        // Starts a new range when nothing is picked or a full range already exists, so the third
        // tap begins again.
        if (first == null || selectedDays.getLastDay() != null) {
            selectedDays.setFirstDay(day);
            selectedDays.setLastDay(null);
        } else {
            // An earlier second tap becomes the start, and the old start becomes the end. Tapping
            // the start day again makes the keys equal, which falls to the else branch, so both
            // ends become the same day.
            if (day.key() < first.key()) {
                selectedDays.setFirstDay(day);
                selectedDays.setLastDay(first);
            } else {
                selectedDays.setLastDay(day);
            }
            // The controller receives the adapter's own mutable SelectedDays, which later taps
            // will change.
            controller.onDaysSelected(selectedDays);
        }
        // Every month is rebound because the range can cover days in any of them.
        notifyDataSetChanged();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * A month: the title, the week-day header and six week rows of seven day cells.
     */
    class MonthHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final LinearLayout[] weeks = new LinearLayout[6];
        /**
         * Six rows of seven cover the longest month layout. A 31-day month starting on Saturday
         * needs offset 6 + 31 = 37 cells, which spills into the sixth row.
         */
        private final TextView[] cells = new TextView[42];

        MonthHolder(LinearLayout root) {
            super(root);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setPadding(dp(8), 0, dp(8), dp(8));
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTextColor(COLOR_TEXT);
            title.setPadding(0, dp(12), 0, dp(8));
            root.addView(title);
            LinearLayout header = new LinearLayout(context);
            for (String weekDay : WEEK_DAYS) {
                TextView label = cell();
                label.setText(weekDay);
                label.setTextColor(COLOR_WEEK);
                header.addView(label, new LinearLayout.LayoutParams(0, dp(30), 1));
            }
            root.addView(header);
            for (int w = 0; w < weeks.length; w++) {
                weeks[w] = new LinearLayout(context);
                for (int d = 0; d < 7; d++) {
                    TextView dayCell = cell();
                    cells[w * 7 + d] = dayCell;
                    weeks[w].addView(dayCell, new LinearLayout.LayoutParams(0, dp(40), 1));
                }
                root.addView(weeks[w]);
            }
        }

        private TextView cell() {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            return cell;
        }

        /** month is 1 to 12. */
        void bind(final int year, final int month) {
            title.setText(String.format(Locale.CHINA, "%d年%d月", year, month));
            Calendar calendar = new GregorianCalendar(year, month - 1, 1);
            // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so the offset is 0 for a Sunday
            // start and 6 for a Saturday start, matching the header order.
            int offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            CalendarDay first = selectedDays.getFirstDay();
            CalendarDay last = selectedDays.getLastDay();
            for (int i = 0; i < cells.length; i++) {
                TextView dayCell = cells[i];
                // For example, with offset 3, cells 0 to 2 are blank and cell 3 is day 1.
                final int day = i - offset + 1;
                if (day < 1 || day > days) {
                    dayCell.setText("");
                    dayCell.setBackgroundColor(Color.TRANSPARENT);
                    // The click listener is cleared because recycled cells may hold one from the
                    // month they showed before.
                    dayCell.setOnClickListener(null);
                    dayCell.setClickable(false);
                    continue;
                }
                dayCell.setText(String.valueOf(day));
                long key = new CalendarDay(year, month, day).key();
                // Because key order is date order, this works across month and year boundaries.
                // Day 7 of month 3 in year Y has key Y * 10000 + 307.
                boolean end = (first != null && key == first.key()) || (last != null && key == last.key());
                boolean inside = first != null && last != null && key > first.key() && key < last.key();
                dayCell.setBackgroundColor(end ? COLOR_ACCENT : inside ? COLOR_RANGE : Color.TRANSPARENT);
                dayCell.setTextColor(end ? Color.WHITE : COLOR_TEXT);
                dayCell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayTapped(new CalendarDay(year, month, day));
                    }
                });
            }
            for (int w = 0; w < weeks.length; w++) {
                // A row is hidden when its first cell comes after the last day. For example, a
                // 28-day month with offset 0 hides rows 4 and 5 (29 > 28 and 36 > 28), so it shows
                // four weeks.
                weeks[w].setVisibility(w * 7 - offset + 1 > days ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * The two ends of a picked range; the last day is null while only the start is picked.
     */
    public static class SelectedDays<K> {
        /**
         * Generic, but the adapter only ever stores CalendarDay values here.
         */
        private K firstDay;
        private K lastDay;

        public K getFirstDay() {
            return firstDay;
        }

        public void setFirstDay(K firstDay) {
            this.firstDay = firstDay;
        }

        public K getLastDay() {
            return lastDay;
        }

        public void setLastDay(K lastDay) {
            this.lastDay = lastDay;
        }
    }

    /**
     * A calendar date; month is 1 to 12.
     */
    public static class CalendarDay {
        private final int year;
        private final int month;
        private final int day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        /** Midnight of the day in the default time zone. */
        public Date getDate() {
            return new GregorianCalendar(year, month - 1, day).getTime();
        }

        long key() {
            // Year, month and day occupy separate decimal places, so comparing keys compares
            // dates. Days are assumed to stay within 1 to 31 and months within 1 to 12.
            return year * 10000L + month * 100 + day;
        }

        @Override
        public boolean equals(Object o) {
            // Equality by key matches hashCode below, so equal days hash alike.
            return o instanceof CalendarDay && ((CalendarDay) o).key() == key();
        }

        @Override
        public int hashCode() {
            // The key fits in an int for any realistic year, so the cast keeps its value.
            return (int) key();
        }

        @Override
        public String toString() {
            // The month and day are zero-padded, so year Y, month 3, day 7 prints as Y-03-07.
            return String.format(Locale.US, "%d-%02d-%02d", year, month, day);
        }
    }
}
