/*
 * Filters typed text so it stays a non-negative decimal with at most two fraction digits and a
 * value no greater than Integer.MAX_VALUE. filter follows the InputFilter contract, where the
 * returned text replaces the inserted range. executeMatcher handles invalid characters and the
 * leading point before the precision and range checks.
 */
package com.symelix.redenvelopes.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditInputFilter implements InputFilter {

    private Pattern pattern;
    private final static int MAX_VALUE = Integer.MAX_VALUE;
    private final static String POINTER = ".";
    private final static int POINTER_LENGTH = 2;

    public EditInputFilter() {
        pattern = Pattern.compile("([0-9]|\\.)*");
    }

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // Deleting the first character of text like "5.3" (dstart 0, point at index 1) puts
            // "0" in its place, giving "0.3" instead of ".3".
            if (dstart == 0 && destText.indexOf(".") == 1) {
                return "0";
            }
            return "";
        }
        //验证非数字或者小数点的情况
        String matchResult = executeMatcher(dstart, destText, source);
        if (matchResult != null) return matchResult;
        //验证小数位精度是否正确
        if (destText.contains(POINTER)) {
            int index = destText.indexOf(POINTER);
            // Counts the point and the digits after it. "1.2" gives 3-1=2 and still accepts a
            // digit after the point, while "1.25" gives 3 and rejects input after the point; input
            // before the point is still allowed.
            int length = destText.trim().length() - index;
            if (length > POINTER_LENGTH) {
                if (dstart > index) {
                    return "";
                }
            }
        }
        //无限输入超出最大值情况
        String dataInput = destText.substring(0, dstart) + sourceText + destText.substring(dend);
        Double aDouble;
        try {
            aDouble = Double.parseDouble(dataInput);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if (aDouble > MAX_VALUE) {
            // Returning the range being replaced leaves dest unchanged.
            return dest.subSequence(dstart, dend);
        }
        // The typed text replaces any selected range.
        return sourceText;
    }

    /**
     * @return the replacement text, or null if the input passes on to the further checks
     */
    private String executeMatcher(int dstart, String destText, CharSequence source) {
        Matcher matcher;
        // Once a point is present, a second point is refused, as is any character other than a
        // digit.
        if (destText.contains(POINTER)) {
            matcher = pattern.matcher(source);
            if (!matcher.matches()) {
                return "";
            } else if (POINTER.contentEquals(source)) {
                return "";
            }
        } else {
            matcher = pattern.matcher(source);
            if (!matcher.matches()) {
                return "";
            } else if (POINTER.contentEquals(source) && dstart == 0) {
                return "0.";
            } else if ("0".contentEquals(source) && dstart == 0) {
                return "0.";
            }
        }
        return null;
    }
}
