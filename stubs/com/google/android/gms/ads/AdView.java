// Stand-in for the AdMob SDK (an ad service, not rebuilt): a banner view that loads as AdLoad
// says and draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private final AdLoad load = new AdLoad();
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        load.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        load.adListener = adListener;
    }

    /**
     * This ignores the request and checks nothing, while the SDK throws IllegalStateException when
     * the size or unit id is unset.
     */
    public void loadAd(AdRequest request) {
        load.start();
    }

    public boolean isLoading() {
        return load.loading;
    }
}
