package com.sydalio.nhbbs.views.calendar;

/**
 * Drives a DayPickerView: it gives the last year to show and hears the picks. Months are 1 to 12.
 */
public interface DayPickerController {

    /**
     * The picker shows the months from the current one through December of this year.
     */
    int getMaxYear();

    /** Every tap on a day. */
    void onDayClick(int year, int month, int day);

    /** A range is complete: the second tap after a start day. Both ends may be the same day. */
    void onDaysSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);
}
