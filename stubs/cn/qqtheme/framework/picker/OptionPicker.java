// Stand-in for AndroidPicker: picker.OptionPicker (one wheel of strings).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionPicker extends WheelPicker {
    private final List<String> items;
    private int selectedIndex;
    private NumberPicker wheel;
    private OnOptionPickListener listener;

    public abstract static class OnOptionPickListener {
        public abstract void onOptionPicked(int index, String item);
    }

    public OptionPicker(Activity activity, List<String> items) {
        super(activity);
        this.items = new ArrayList<>(items);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        // One platform NumberPicker is the wheel here, where AndroidPicker draws its own
        // WheelView.
        wheel = wheel(row, items.toArray(new String[0]), selectedIndex, null);
    }

    @Override
    public void onSubmit() {
        int index = wheel != null ? wheel.getValue() : selectedIndex;
        if (listener != null && index < items.size()) {
            listener.onOptionPicked(index, items.get(index));
        }
    }
}
