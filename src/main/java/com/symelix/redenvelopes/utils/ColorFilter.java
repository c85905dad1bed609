/*
 * Preset color filters for an ImageView. names and filters are parallel arrays, so index i of one
 * labels the matrix at index i of the other, and imageViewColorFilter applies one matrix.
 */
package com.symelix.redenvelopes.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * 图片滤镜：名称与 4x5 颜色矩阵一一对应（下标相同），第一个是原图
 */
public class ColorFilter {

    public static final String[] names = {"原图", "黑白", "怀旧", "暖色", "冷色", "高亮"};

    /**
     * Each entry is a 4x5 ColorMatrix in row order: for output R, G, B and A, four input weights
     * and then an offset. The last row of every entry leaves alpha unchanged. In the last preset
     * each color is multiplied by 1.2 and raised by 20, so a red of 100 becomes 140.
     */
    public static final float[][] filters = {
            {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0},
            {0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0},
            {0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0},
            {1.2f, 0, 0, 0, 0, 0, 1.1f, 0, 0, 0, 0, 0, 0.9f, 0, 0, 0, 0, 0, 1, 0},
            {0.9f, 0, 0, 0, 0, 0, 1.0f, 0, 0, 0, 0, 0, 1.2f, 0, 0, 0, 0, 0, 1, 0},
            {1.2f, 0, 0, 0, 20, 0, 1.2f, 0, 0, 20, 0, 0, 1.2f, 0, 20, 0, 0, 0, 1, 0},
    };

    public static void imageViewColorFilter(ImageView imageView, float[] filter) {
        // The array passed in must hold at least 20 values.
        imageView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(filter)));
    }
}
