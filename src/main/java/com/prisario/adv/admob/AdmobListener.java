/*
 * Adapts the SDK's AdListener to the library's AdCallback, forwarding load, failure, open and
 * close events. Each forward is skipped when the callback is null, so a listener built without one
 * only runs the subclasses' own handling.
 */
package com.prisario.adv.admob;

import com.google.android.gms.ads.AdListener;
import com.prisario.adv.base.AdCallback;

public class AdmobListener extends AdListener {

    private AdCallback callback;

    public AdmobListener(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded() {
        if (callback != null) {
            callback.onLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (callback != null) {
            // The numeric error code is folded into a message string, because the callback takes
            // only text.
            callback.onFailed("Admob failed to load, error code is " + errorCode);
        }
    }

    @Override
    public void onAdOpened() {
        if (callback != null) {
            callback.onOpened();
        }
    }

    @Override
    public void onAdClosed() {
        if (callback != null) {
            callback.onClosed();
        }
    }
}
