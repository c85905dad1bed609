/*
 * Static helpers with no shared state. They cover money conversion between cents and yuan through
 * BigDecimal, so no binary floating-point rounding enters, and an MD5 hex digest. They also
 * provide device identity and app version lookups, date parsing and same-day checks, tab spacing
 * for a TabLayout, and drawing a View into a Bitmap.
 */
package com.symelix.redenvelopes.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * <pre>
 *     desc  : 通用工具类：金额换算（分/元）、MD5、设备信息、日期、TabLayout 和 View 截图
 * </pre>
 */
public class CommonUtils {

    /**
     * 分转元，去掉末尾的0，如 1250 -> "12.5"，1200 -> "12"，0 -> "0"
     */
    public static String centToYuan(long cent) {
        // movePointLeft(2) divides by 100 exactly. toPlainString undoes the exponent form that
        // stripTrailingZeros can produce: 1200 → 12.00 → 1.2E+1 → "12".
        return BigDecimal.valueOf(cent).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    /**
     * 分转元（分是文本），空文本为 "0"，不是数字时原样返回
     */
    public static String centToYuan(String cent) {
        if (TextUtils.isEmpty(cent)) {
            return "0";
        }
        try {
            // Signs and decimals are accepted and surrounding spaces are trimmed, so " 1250 "
            // gives "12.5".
            return new BigDecimal(cent.trim()).movePointLeft(2).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return cent;
        }
    }

    /**
     * 元转分，四舍五入到分，如 "12.5" -> 1250；空文本或不是数字时为 0
     */
    public static long yuanToCent(String yuan) {
        if (TextUtils.isEmpty(yuan)) {
            return 0;
        }
        try {
            // Rounds half up at the cent, so "12.345" → 1234.5 → 1235. For numbers too large for a
            // long, longValue keeps only the low 64 bits.
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 元（整数）转分
     */
    public static long yuanToCent(long yuan) {
        // Values above Long.MAX_VALUE / 100 wrap around.
        return yuan * 100;
    }

    /**
     * 字符串的MD5（32位小写十六进制）
     */
    public static String stringToMD5(String string) {
        try {
            // Hashes the UTF-8 bytes, so the same text gives the same digest on any device.
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // b & 0xff turns the signed byte into 0..255, so a negative byte such as -1 prints
                // as "ff", always two digits.
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected; it is rethrown
            // as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 手机型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 设备的IMEI；没有读取权限或取不到时用 ANDROID_ID 代替，都没有时为 ""
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Without the phone-state permission this call throws SecurityException, which is
                // caught below.
                imei = tm.getDeviceId();
            }
        } catch (RuntimeException e) {
            L.d("no imei: " + e);
        }
        // A missing or empty IMEI falls back to ANDROID_ID.
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return imei == null ? "" : imei;
    }

    /**
     * 当前App的versionCode，取不到时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 解析 "yyyy-MM-dd HH:mm:ss" 格式的时间；解析不了时返回当前时间
     */
    public static Date getYMDHMSDate(String time) {
        // A new formatter is made on each call, because SimpleDateFormat is not thread-safe and a
        // new one keeps this usable from several threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        if (!TextUtils.isEmpty(time)) {
            try {
                return format.parse(time);
            } catch (ParseException e) {
                L.e("bad date: " + time);
            }
        }
        // Null, empty and unparseable input all return the current time, so callers cannot tell a
        // bad value from now.
        return new Date();
    }

    /**
     * 两个时间是否在同一天
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        // Both calendars use the default time zone, so "same day" is judged in local time.
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 给 TabLayout 已有的每个 tab 左右各留 marginDp 的外边距，指示线随 tab 一起变窄。
     * 需要在 tab 添加之后调用（如 setupWithViewPager 之后）
     */
    public static void setTabWidth(TabLayout tabLayout, float marginDp) {
        // Child 0 is the strip that holds the tab views; a TabLayout without children is left
        // untouched.
        if (tabLayout.getChildCount() == 0) {
            return;
        }
        // Converts dp to px, rounded to the nearest pixel, so 10 dp at density 3 gives 30 px.
        int margin = (int) (marginDp * tabLayout.getResources().getDisplayMetrics().density + 0.5f);
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
            params.leftMargin = margin;
            params.rightMargin = margin;
            tabView.setLayoutParams(params);
        }
        // Lays the strip out again so the new margins take effect.
        tabStrip.requestLayout();
    }

    /**
     * 把 View 画成 Bitmap；还没布局过的 View 先按内容大小测量布局
     */
    public static Bitmap view2Bitmap(View view) {
        // A view that has not been laid out has size 0; measuring with UNSPECIFIED lets it take
        // its content size.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // At least 1x1, because Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
