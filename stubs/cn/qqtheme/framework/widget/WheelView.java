// Stand-in for AndroidPicker: widget.WheelView. A wheel of text items, drawn with the platform's
// NumberPicker (the pickers here use NumberPicker too); it also carries the divider settings the
// app hands the pickers.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Items are set as text; the selected index is the picker's value.
 */
public class WheelView extends NumberPicker {

    public static class DividerConfig {
        private int color;
        private float ratio;
        private boolean visible = true;

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        public DividerConfig setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }
    }

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(String[] items) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.length - 1));
        setDisplayedValues(items);
        setWrapSelectorWheel(false);
    }

    public void setSelectedIndex(int index) {
        setValue(index);
    }

    public int getSelectedIndex() {
        return getValue();
    }

    public void setDividerConfig(DividerConfig config) {
        setSelectionDividerHeight(config.visible ? 2 : 0);
    }

    /** Colours of the other items and of the selected one; the platform wheel uses one colour. */
    public void setTextColor(int normalColor, int focusColor) {
        setTextColor(focusColor);
    }

    /** How many items show at once; the platform wheel shows three. */
    public void setVisibleItemCount(int count) {
    }
}
