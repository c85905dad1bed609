/*
 * Walks a view tree depth-first, in child order, skipping any view that is not VISIBLE along with
 * everything under it. shown gathers the text of each TextView reached, and clickText clicks the
 * first exact match, reporting the gathered text when there is none.
 */
package com.symelix.redenvelopes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Reading what a screen shows. */
public final class Screens {
    /**
     * Only static helpers: no instances.
     */
    private Screens() {
    }

    /** Every visible text under the view (lists included), one per line. */
    public static String shown(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    /** Clicks the first visible text under the view that reads exactly so. */
    public static void clickText(View view, String text) {
        View v = find(view, text);
        if (v == null) {
            // The message lists everything the screen shows, so a failed lookup explains itself.
            throw new AssertionError("no \"" + text + "\" in " + shown(view));
        }
        v.performClick();
    }

    private static View find(View view, String text) {
        // A GONE or INVISIBLE parent prunes its whole subtree here.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Buttons and EditTexts extend TextView, so they match too; the comparison is exact, with
        // no trimming.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // A TextView with empty text still adds an empty line.
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }
}
