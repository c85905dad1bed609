package com.symelix.redenvelopes.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Radar waves: while started, a new circle starts at the minimum radius every so often and grows
 * to the maximum, fading out as it goes.
 */
public class WaveView extends View {
    /** How long one wave takes to grow, and how often a new one starts, in ms. */
    private static final long DURATION = 2000;
    private static final long SPEED = 600;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> waves = new ArrayList<>();
    private int mWaveColor = Color.RED;
    private float mRadiusMax = 0;
    private float mRadiusMin = 0;
    private boolean running = false;
    private long lastStart = 0;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setmWaveColor(int color) {
        this.mWaveColor = color;
    }

    public void setmRadiusMax(float radiusMax) {
        this.mRadiusMax = radiusMax;
    }

    public void setmRadiusMin(float radiusMin) {
        this.mRadiusMin = radiusMin;
    }

    public void startWave() {
        if (!running) {
            running = true;
            invalidate();
        }
    }

    /** Stops starting new waves; the ones under way finish. */
    public void stopWave() {
        running = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        if (running && now - lastStart >= SPEED) {
            waves.add(now);
            lastStart = now;
        }
        float max = mRadiusMax > 0 ? mRadiusMax : Math.min(getWidth(), getHeight()) / 2f;
        Iterator<Long> it = waves.iterator();
        while (it.hasNext()) {
            float progress = (now - it.next()) / (float) DURATION;
            if (progress >= 1) {
                it.remove();
                continue;
            }
            paint.setColor(mWaveColor);
            paint.setAlpha((int) (255 * (1 - progress)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mRadiusMin + (max - mRadiusMin) * progress, paint);
        }
        if (running || !waves.isEmpty()) {
            postInvalidateDelayed(16);
        }
    }
}
