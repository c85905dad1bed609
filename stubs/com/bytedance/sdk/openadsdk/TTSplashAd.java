// Stand-in for Pangle ads SDK: TTSplashAd (a loaded splash ad). The stand-in never loads one.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * A splash ad: its view and the listener for what the user does with it.
 */
public interface TTSplashAd {

    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
