/*
 * Forwards banner events to the callback through AdmobListener and records successful loads on the
 * owning agent.
 */
package com.prisario.adv.admob;

import com.prisario.adv.AdLog;
import com.prisario.adv.base.AdCallback;

class AdmobBannerListener extends AdmobListener {

    final AdmobBannerAgent agent;

    AdmobBannerListener(AdmobBannerAgent agent, AdCallback callback) {
        super(callback);
        this.agent = agent;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        AdLog.debug("AdmobBannerAdAgent", "onAdFailedToLoad:" + errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Set after the callback runs, so a callback that checks isLoaded inside onLoaded still
        // sees false.
        agent.loaded = true;
    }

}
