/*
 * Title bar built entirely in code: a back arrow on the left, a single-line centered title, and a
 * right-hand text button that shows only when it has text. initView creates the three views before
 * the styled attributes are read, so the constructor's setTitle and setRight calls have views to
 * write to. Callers attach click handlers for the back and right views through the listener
 * setters, and can reach the right view directly through getTvRight.
 */
package com.symelix.redenvelopes.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symelix.redenvelopes.R;

/**
 * 标题栏：左边返回按钮，中间标题，右边文字按钮（没有文字时隐藏）
 * 布局里可用的属性：app:hb_title（标题）、app:hb_rightText（右边文字）、app:hb_showBack（是否显示返回，默认显示）
 */
public class HeaderBar extends RelativeLayout {
    /**
     * Bar height in dp; it is also the side of the back button's square and the title's side
     * margin.
     */
    private static final int BAR_HEIGHT_DP = 48;

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRight;

    public HeaderBar(Context context) {
        this(context, null);
    }

    public HeaderBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before the attributes are read, since setTitle and setRight write into the
        // views it creates.
        initView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeaderBar, defStyleAttr, 0);
        setTitle(a.getString(R.styleable.HeaderBar_hb_title));
        setRight(a.getString(R.styleable.HeaderBar_hb_rightText));
        // hb_showBack defaults to true, so the arrow shows unless the layout turns it off.
        ivBack.setVisibility(a.getBoolean(R.styleable.HeaderBar_hb_showBack, true) ? VISIBLE : GONE);
        // A TypedArray must be recycled once its values have been read.
        a.recycle();
    }

    private void initView(Context context) {
        // At xhdpi (density 2) this is 48 * 2 + 0.5, which gives 96 px.
        int barHeight = dp2px(BAR_HEIGHT_DP);
        int textColor = ContextCompat.getColor(context, R.color.darkGray);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setMinimumHeight(barHeight);

        //返回按钮
        ivBack = new ImageView(context);
        ivBack.setImageDrawable(createBackArrow(textColor));
        // 14 dp of padding on each side of the 48 dp square leaves 20 dp for the arrow, matching
        // its intrinsic size.
        int padding = dp2px(14);
        ivBack.setPadding(padding, padding, padding, padding);
        LayoutParams backParams = new LayoutParams(barHeight, barHeight);
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(ivBack, backParams);

        //标题
        tvTitle = new TextView(context);
        tvTitle.setTextColor(textColor);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setSingleLine();
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        titleParams.addRule(CENTER_IN_PARENT);
        // Side margins of one bar height keep the centered title out of the back button's square
        // on the left and leave the same space on the right; longer titles are cut with an
        // ellipsis.
        titleParams.leftMargin = barHeight;
        titleParams.rightMargin = barHeight;
        addView(tvTitle, titleParams);

        //右边文字按钮
        tvRight = new TextView(context);
        tvRight.setTextColor(textColor);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setSingleLine();
        tvRight.setGravity(Gravity.CENTER);
        int rightPadding = dp2px(16);
        tvRight.setPadding(rightPadding, 0, rightPadding, 0);
        // Hidden until setRight receives non-empty text.
        tvRight.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(tvRight, rightParams);
    }

    /**
     * 左箭头（“<”形折线）
     */
    private ShapeDrawable createBackArrow(int color) {
        Path path = new Path();
        // The points are in the 20×20 space given to PathShape, which scales them to the
        // drawable's bounds; the line runs from (14,3) to the tip at (6,10) and back to (14,17),
        // drawing a "<".
        path.moveTo(14, 3);
        path.lineTo(6, 10);
        path.lineTo(14, 17);
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 20, 20));
        arrow.setIntrinsicWidth(dp2px(20));
        arrow.setIntrinsicHeight(dp2px(20));
        Paint paint = arrow.getPaint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke style draws only the line and not a filled shape; round caps and joins smooth the
        // ends and the tip.
        paint.setStrokeWidth(dp2px(2));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setAntiAlias(true);
        return arrow;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 设置右边文字，空文字时隐藏
     */
    public void setRight(String text) {
        tvRight.setText(text);
        // TextUtils.isEmpty covers both null and "", so a layout without hb_rightText leaves the
        // view hidden.
        tvRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    private int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 14 dp
        // at density 2.625 is 36.75, which becomes 37 rather than 36.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
