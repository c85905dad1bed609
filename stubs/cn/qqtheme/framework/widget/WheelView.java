// Stand-in for AndroidPicker: widget.WheelView (only the divider settings the app passes to pickers).
package cn.qqtheme.framework.widget;

/**
 * The pickers here draw their wheels with the platform's NumberPicker; this class only carries the
 * divider settings the app hands them.
 */
public class WheelView {

    public static class DividerConfig {
        private int color;
        private float ratio;

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }
    }
}
