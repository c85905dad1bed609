// Stand-in for AndroidPicker: picker.DateTimePicker (year / month / day / hour / minute wheels).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import static cn.qqtheme.framework.picker.DatePicker.range;
import static cn.qqtheme.framework.picker.DatePicker.two;
import static cn.qqtheme.framework.picker.DatePicker.valueOf;

/**
 * Date wheels from a DatePicker over the date range, plus 24-hour hour and minute wheels.
 */
public class DateTimePicker extends WheelPicker {
    private final DatePicker date;
    private int hour, minute;
    private NumberPicker hourWheel, minuteWheel;
    private OnYearMonthDayTimePickListener listener;

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    /**
     * The mode is ignored in this stub, which always adds 24-hour hour and minute wheels; in
     * AndroidPicker the mode chooses the time wheels.
     */
    public DateTimePicker(Activity activity, int mode) {
        super(activity);
        date = new DatePicker(activity);
    }

    /**
     * Labels are ignored here, unlike AndroidPicker, which shows them beside the wheels.
     */
    public void setLabel(String year, String month, String day, String hour, String minute) {
    }

    public void setDateRangeStart(int year, int month, int day) {
        date.setRangeStart(year, month, day);
    }

    public void setDateRangeEnd(int year, int month, int day) {
        date.setRangeEnd(year, month, day);
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        date.setSelectedItem(year, month, day);
        this.hour = hour;
        this.minute = minute;
    }

    public void setResetWhileWheel(boolean reset) {
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        date.makeWheels(row);
        hourWheel = wheel(row, range(0, 23), hour, null);
        minuteWheel = wheel(row, range(0, 59), minute, null);
    }

    @Override
    public void onSubmit() {
        date.setOnDatePickListener((y, m, d) -> {
            if (listener != null) {
                listener.onDateTimePicked(y, m, d, two(valueOf(hourWheel)), two(valueOf(minuteWheel)));
            }
        });
        date.onSubmit();
    }
}
