/*
 * Builds a marker image that fits both a 40 dp circle and the name. The width is the larger of the
 * circle and the text plus a margin, and the height stacks the circle, the margin and the text. If
 * the merchant already holds an avatar bitmap, it is scaled into the circle, inset by the ring
 * width; without one only the red disc shows.
 */
package com.symelix.redenvelopes.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.symelix.redenvelopes.bean.HomeMerchantListResult;

/**
 * Draws a merchant's map marker: its round avatar in a red ring, its name underneath.
 */
public class MarkerUtils {

    public static BitmapDescriptor getBitmapMark(Context context, HomeMerchantListResult.Merchant merchant) {
        int size = ScreenUtils.dp2px(context, 40);
        int ring = ScreenUtils.dp2px(context, 2);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.BLACK);
        text.setTextSize(ScreenUtils.dp2px(context, 11));
        String title = merchant.getTitle() == null ? "" : merchant.getTitle();
        Rect bounds = new Rect();
        text.getTextBounds(title, 0, title.length(), bounds);
        // For example, at density 3 the circle is 120 px and the ring 6 px, so a name 200 px wide
        // gives a width of 212.
        int width = Math.max(size, bounds.width() + ring * 2);
        int height = size + ring * 2 + bounds.height();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#F04040"));
        float cx = width / 2f;
        float r = size / 2f;
        canvas.drawCircle(cx, r, r, paint);
        Bitmap avatar = merchant.getAvatarBm();
        if (avatar != null) {
            int inner = size - ring * 2;
            // The avatar square is centered horizontally and starts ring px below the top edge.
            Rect dst = new Rect((int) (cx - inner / 2f), ring, (int) (cx + inner / 2f), ring + inner);
            canvas.drawBitmap(avatar, null, dst, null);
        }
        // bounds.top is negative, so subtracting it puts the top of the text ring px below the
        // circle, with the name centered under it.
        canvas.drawText(title, cx - bounds.width() / 2f, size + ring - bounds.top, text);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
