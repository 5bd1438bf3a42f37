// Stand-in for the ad SDK's InterstitialAd: the ad service is not rebuilt (see README,
// "Stand-ins"). loadAd() always fills: the listener hears onAdLoaded on the main thread after the
// call returns. show() uses the ad up and, on the main thread, tells the listener set by then that
// it was displayed and dismissed, as if the viewer closed it at once.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * Context and placement id are ignored here; the SDK requests ads for that id.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainThread.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        loaded = false;
        mainThread.post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }
}
