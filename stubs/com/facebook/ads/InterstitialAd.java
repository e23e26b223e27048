// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): loadAd() answers
// onAdLoaded on the main looper, show() reports onInterstitialDisplayed and draws nothing, and
// destroy() drops the listener and any answer still pending.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Always answers onAdLoaded and never onError, unlike the networked SDK.
        handler.post(() -> listener.onAdLoaded(this));
    }

    public void show() {
        listener.onInterstitialDisplayed(this);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
