// Stand-in for the AdMob SDK (an ad service, not rebuilt): a full-screen ad that loads as AdLoad
// says. show() opens a loaded ad, which closes at once on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final AdLoad load = new AdLoad();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        load.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        load.adListener = adListener;
    }

    /**
     * This ignores the request, and a missing unit id gives a failed load here, while the SDK
     * throws IllegalStateException.
     */
    public void loadAd(AdRequest request) {
        load.start();
    }

    public boolean isLoading() {
        return load.loading;
    }

    public void show() {
        if (!load.loaded) {
            return;
        }
        load.loaded = false;
        if (load.adListener != null) {
            load.adListener.onAdOpened();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (load.adListener != null) {
                    load.adListener.onAdClosed();
                }
            }
        });
    }
}
