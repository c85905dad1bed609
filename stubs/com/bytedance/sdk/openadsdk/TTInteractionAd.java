// Stand-in for Pangle ads SDK: TTInteractionAd (a loaded interstitial). The stand-in never loads one.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * An interstitial ad shown over an activity.
 */
public interface TTInteractionAd {

    int getInteractionType();

    void setAdInteractionListener(AdInteractionListener listener);

    void showInteractionAd(Activity activity);

    interface AdInteractionListener {

        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }
}
