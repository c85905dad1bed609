/*
 * Lays out ViewPager pages by their distance from the centre. The centred page (position 0) is
 * full size. A page one or more positions away is scaled to 92% and moved down by 4% of its
 * height. Pages in between change linearly, so nothing jumps as a page reaches ±1.
 */
package com.symelix.redenvelopes.utils;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleTransformer implements ViewPager.PageTransformer {
 
    private static final float MIN_SCALE = 0.92f;
 
    @Override
    public void transformPage(@NonNull View view, float position) {
        if (position < -1 || position > 1) {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
            view.setTranslationY(view.getHeight() * (1 - MIN_SCALE) / 2);
        } else if (position <= 1) {
            // rate has the same sign as position, so the left branch negates it and pages on both
            // sides move down. For example, position -0.5 and position 0.5 both give scale 0.96
            // and translationY of 0.02 × height.
            float rate = (1 - MIN_SCALE) / 2 * position * view.getHeight();
            if (position < 0) {
                float scale = 1 + ( 1 - MIN_SCALE) * position;
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setTranslationY(-rate);
            } else {
                float scale = 1 - (1 - MIN_SCALE) * position;
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setTranslationY(rate);
            }
        }
    }
 
}
