// Stand-in for the AdMob SDK (an ad service, not rebuilt): the load state of one ad. There is no
// ad server here, so a load finishes on the main looper, loaded when the ad has a unit id and
// failed without one.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class AdLoad {

    String adUnitId;
    AdListener adListener;
    boolean loading;
    boolean loaded;

    void start() {
        loading = true;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loading = false;
                loaded = adUnitId != null;
                if (adListener != null && loaded) {
                    adListener.onAdLoaded();
                } else if (adListener != null) {
                    // Every failure reports ERROR_CODE_INVALID_REQUEST here, while the SDK reports
                    // the code that matches the cause, such as a network error or no fill.
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }
}
