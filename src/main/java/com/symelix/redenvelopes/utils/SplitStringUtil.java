package com.symelix.redenvelopes.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits text on a literal separator (not a regular expression, so "." splits on dots).
 */
public class SplitStringUtil {

    /**
     * The parts of s between the separators, empty ones included; the whole of s when the
     * separator does not occur, and one empty part for null or empty s.
     */
    public static List<String> splitString(String s, String sep) {
        List<String> parts = new ArrayList<>();
        if (s == null) {
            parts.add("");
            return parts;
        }
        if (sep == null || sep.isEmpty()) {
            parts.add(s);
            return parts;
        }
        int from = 0;
        int at;
        while ((at = s.indexOf(sep, from)) >= 0) {
            parts.add(s.substring(from, at));
            from = at + sep.length();
        }
        parts.add(s.substring(from));
        return parts;
    }
}
