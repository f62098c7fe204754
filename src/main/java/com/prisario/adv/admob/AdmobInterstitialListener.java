/*
 * Adds interstitial state to the shared forwarding. It marks the agent loaded on success and not
 * loaded once the ad is shown. It removes itself from the ad after a failure or a close, so
 * setCallback must run again before a later load reports to a callback.
 */
package com.prisario.adv.admob;

import com.prisario.adv.AdLog;
import com.prisario.adv.base.AdCallback;

class AdmobInterstitialListener extends AdmobListener {

    final AdmobInterstitialAgent agent;

    AdmobInterstitialListener(AdmobInterstitialAgent agent, AdCallback callback) {
        super(callback);
        this.agent = agent;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        agent.loaded = true;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        agent.interstitial.setAdListener(null);
        AdLog.info("AdmobInterstitialAdAgent", "onAdFailedToLoad:" + errorCode);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        // Cleared on open so an ad already shown is not reported as ready again.
        agent.loaded = false;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        agent.interstitial.setAdListener(null);
    }
}
