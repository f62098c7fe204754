/*
 * Wraps a Google Mobile Ads AdView as a BannerAgent. The constructor checks the unit id and fixes
 * the ad size, loadAd sends a request built by AdmobRequestHelper, and attachTo moves the view
 * into a container. The loaded flag is cleared here when a load starts. AdmobBannerListener sets
 * it once setCallback has installed that listener and a load succeeds.
 */
package com.prisario.adv.admob;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.prisario.adv.AdLog;
import com.prisario.adv.base.AdCallback;
import com.prisario.adv.base.AdHelper;
import com.prisario.adv.base.agent.BannerAgent;

public class AdmobBannerAgent extends BannerAgent {

	private final AdView adView;
	/**
	 * Package-private so AdmobBannerListener can set it; it starts false and turns true only on a
	 * successful load.
	 */
	boolean loaded;

	public AdmobBannerAgent(Context context, String id, int sizeType) {
		super(context);
		adView = new AdView(context);
		AdHelper.checkId(id);
		adView.setAdUnitId(id);
		applySize(sizeType);
	}

	/**
	 * Size type 0 picks a smart banner; every other value, such as the 1 that
	 * AdmobRectangleBannerFactory passes, picks a medium rectangle.
	 */
	private void applySize(int sizeType) {
		AdSize adSize;
		switch (sizeType) {
		case 0:
			adSize = AdSize.SMART_BANNER;
			break;
		default:
			adSize = AdSize.MEDIUM_RECTANGLE;
			break;
		}
		adView.setAdSize(adSize);
	}

	@Override
	public void loadAd() {
		// The request is skipped while the view still has one in flight, so repeated calls do not
		// restart loading.
		if (!adView.isLoading()) {
			AdLog.debug("AdmobBannerAdAgent->loadAd");
			// Cleared before the request so isLoaded reports false until the listener sees the new
			// ad.
			loaded = false;
			final long time = SystemClock.elapsedRealtime();
			adView.loadAd(AdmobRequestHelper.buildRequest());
			// Logs how long the loadAd call took to return.
			AdLog.debug("AdmobBannerAdAgent", "loadAd:" + (SystemClock.elapsedRealtime() - time));
		} else
			AdLog.debug("AdmobBannerAdAgent->loadAd canceled");
	}

	@Override
	public void attachTo(ViewGroup group) {
		if (group != null) {
			// The container is emptied, and the view is removed from any earlier parent, because
			// Android rejects adding a view that already has a parent to another ViewGroup.
			group.removeAllViews();
			if (adView.getParent() != null)
				((ViewGroup) adView.getParent()).removeView(adView);
			group.addView(adView);
		}
	}

	@Override
	public void setCallback(AdCallback callback) {
		// Each call replaces the listener, so only the latest callback receives events.
		adView.setAdListener(new AdmobBannerListener(this, callback));
	}

	@Override
	public View getView() {
		return adView;
	}

	@Override
	public boolean isLoaded() {
		return loaded;
	}

	@Override
	public boolean isLoading() {
		return adView.isLoading();
	}

}
