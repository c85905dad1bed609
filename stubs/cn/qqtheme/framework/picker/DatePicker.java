// Stand-in for AndroidPicker: picker.DatePicker (year / month / day wheels within a range).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends WheelPicker {
    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear = 2050, endMonth = 12, endDay = 31;
    private int year = startYear, month = 1, day = 1;
    private NumberPicker yearWheel, monthWheel, dayWheel;
    private OnYearMonthDayPickListener listener;

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public DatePicker(Activity activity) {
        super(activity);
    }

    /**
     * The labels are ignored in this stub, so the wheels show bare numbers; AndroidPicker shows
     * these labels beside the year, month and day values.
     */
    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        yearWheel = wheel(row, range(startYear, endYear), year - startYear, (p, o, n) -> refresh());
        monthWheel = wheel(row, new String[]{two(month)}, 0, (p, o, n) -> refresh());
        dayWheel = wheel(row, new String[]{two(day)}, 0, null);
        refresh();
    }

    /** Keeps month and day inside the range and the month's length. */
    private void refresh() {
        int y = startYear + yearWheel.getValue();
        month = valueOf(monthWheel);
        day = valueOf(dayWheel);
        int fm = firstMonth(y), lm = y == endYear ? endMonth : 12;
        month = Math.max(fm, Math.min(month, lm));
        setItems(monthWheel, range(fm, lm), month - fm);
        int fd = firstDay(y, month), ld = lastDay(y, month);
        day = Math.max(fd, Math.min(day, ld));
        setItems(dayWheel, range(fd, ld), day - fd);
    }

    static int valueOf(NumberPicker p) {
        return Integer.parseInt(p.getDisplayedValues()[p.getValue()]);
    }

    private int firstMonth(int y) {
        return y == startYear ? startMonth : 1;
    }

    private int firstDay(int y, int m) {
        return y == startYear && m == startMonth ? startDay : 1;
    }

    private int lastDay(int y, int m) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return y == endYear && m == endMonth ? Math.min(last, endDay) : last;
    }

    static String[] range(int from, int to) {
        String[] s = new String[Math.max(0, to - from + 1)];
        for (int i = 0; i < s.length; i++) {
            s[i] = two(from + i);
        }
        return s;
    }

    static String two(int v) {
        return String.format(Locale.ROOT, "%02d", v);
    }

    @Override
    public void onSubmit() {
        int y = startYear + yearWheel.getValue();
        int m = valueOf(monthWheel);
        int d = valueOf(dayWheel);
        if (listener != null) {
            listener.onDatePicked(String.valueOf(y), two(m), two(d));
        }
    }
}
