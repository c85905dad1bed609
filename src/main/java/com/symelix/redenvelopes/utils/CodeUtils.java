/*
 * Draws a text as a 240x90 captcha image on a light grey background. Each character sits in its
 * own equal-width slot with a random dark color, a small vertical jitter and a tilt of up to 15
 * degrees, and three random lines are drawn on top. One shared instance holds the Random used for
 * all of this.
 */
package com.symelix.redenvelopes.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * <pre>
 *     desc  : 图形验证码绘制：把给定文字画成带干扰线的验证码图片
 *             （页面打开时画一个空白的占位图，服务端的验证码图片到了再替换）
 * </pre>
 */
public class CodeUtils {
    private static final int WIDTH = 240;
    private static final int HEIGHT = 90;
    private static final int FONT_SIZE = 56;
    private static final int LINE_COUNT = 3;
    private static final int BACKGROUND = Color.rgb(0xEE, 0xEE, 0xEE);

    /**
     * Created lazily in getInstance, which is synchronized so two threads cannot create two
     * instances.
     */
    private static CodeUtils instance;

    private final Random random = new Random();

    private CodeUtils() {
    }

    public static synchronized CodeUtils getInstance() {
        if (instance == null) {
            instance = new CodeUtils();
        }
        return instance;
    }

    /**
     * 把 code 画成验证码图片
     */
    public Bitmap createBitmap(String code) {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(BACKGROUND);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        paint.setFakeBoldText(true);
        // A null or empty code draws only the background and the lines.
        int length = code == null ? 0 : code.length();
        // Each character gets WIDTH / length pixels, so 4 characters get 60 px slots.
        float step = length == 0 ? 0 : (float) WIDTH / length;
        for (int i = 0; i < length; i++) {
            paint.setColor(randomColor());
            String c = String.valueOf(code.charAt(i));
            // Centers the glyph in its slot: the slot start plus half of the width the glyph
            // leaves unused.
            float x = step * i + (step - paint.measureText(c)) / 2;
            // The baseline sits near the middle, (90 + 56) / 2 - 8 = 65, then shifts by -6 to +5
            // px.
            float y = (HEIGHT + FONT_SIZE) / 2f - 8 + random.nextInt(12) - 6;
            canvas.save();
            // Rotates by -15 to 14 degrees around a point near the glyph; save and restore keep
            // the rotation from carrying over to the next character.
            canvas.rotate(random.nextInt(30) - 15, x + FONT_SIZE / 4f, y - FONT_SIZE / 2f);
            canvas.drawText(c, x, y, paint);
            canvas.restore();
        }

        paint.setStrokeWidth(3);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    private int randomColor() {
        // Each channel stays below 160, so the text and lines stay dark against the light
        // background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
