/*
 * Wraps an InterstitialAd as an InterstitialAgent. The constructor checks and sets the unit id,
 * loadAd sends a request from AdmobRequestHelper, and show displays the ad. The loaded flag is
 * cleared when a load starts, set by AdmobInterstitialListener on success, and cleared again when
 * the ad opens.
 */
package com.prisario.adv.admob;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.InterstitialAd;
import com.prisario.adv.AdLog;
import com.prisario.adv.base.AdCallback;
import com.prisario.adv.base.AdHelper;
import com.prisario.adv.base.agent.InterstitialAgent;

public class AdmobInterstitialAgent extends InterstitialAgent {

	/**
	 * Package-private so AdmobInterstitialListener can detach its listener after a failure or a
	 * close.
	 */
	final InterstitialAd interstitial;
	boolean loaded;

	public AdmobInterstitialAgent(Context context, String id) {
		super(context);
		interstitial = new InterstitialAd(context);
		AdHelper.checkId(id);
		interstitial.setAdUnitId(id);
	}

	@Override
	public void loadAd() {
		// Reset so isLoaded stays false until the listener reports the new ad.
		loaded = false;
		final long time = SystemClock.elapsedRealtime();
		interstitial.loadAd(AdmobRequestHelper.buildRequest());
		AdLog.info("AdmobInterstitialAdAgent", "loadAd:" + (SystemClock.elapsedRealtime() - time));
	}

	@Override
	public void setCallback(AdCallback callback) {
		interstitial.setAdListener(new AdmobInterstitialListener(this, callback));
	}

	@Override
	public void show() {
		interstitial.show();
	}

	@Override
	public boolean isLoaded() {
		return loaded;
	}

	@Override
	public boolean isLoading() {
		// True only while the SDK reports a request in flight.
		return interstitial != null && interstitial.isLoading();
	}
}
