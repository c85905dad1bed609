/*
 * Image view that fills the width it is given and takes its height from the drawable's aspect
 * ratio, with CENTER_CROP trimming the picture when that height is capped.
 */
package com.symelix.redenvelopes.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image as wide as its view, as tall as the picture's proportions make it (the card picture
 * of a nearby person).
 */
public class SrcImageView extends AppCompatImageView {

    public SrcImageView(Context context) {
        this(context, null);
    }

    public SrcImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Falls back to normal measuring when there is no drawable, when the drawable reports no
        // size (a color drawable reports -1), or when no width is imposed.
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0
                || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Integer math keeps the ratio: a 400×300 picture in a 720 px width gives 720 * 300 / 400
        // = 540 px.
        int height = width * d.getIntrinsicHeight() / d.getIntrinsicWidth();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // An AT_MOST or EXACTLY height caps the result; with a 500 px cap, the 540 becomes 500
            // and CENTER_CROP trims the rest.
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }
}
