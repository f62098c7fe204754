/*
 * Sets up AdMob as an AdPlatform. init pushes the test devices and the content rating into
 * AdmobRequestHelper, then registers one provider per configured id, keyed by the map key.
 * Rectangle ids get a BannerProvider over a rectangle factory, banner ids a BannerAgentProvider
 * over a banner factory, and interstitial ids an InterstitialProvider. The id maps and test device
 * list are inherited from AdPlatform.
 */
package com.prisario.adv.admob;

import android.content.Context;

import com.prisario.adv.base.platform.AdPlatform;
import com.prisario.adv.base.provider.AdAgentRegistry;
import com.prisario.adv.base.provider.BannerAgentProvider;
import com.prisario.adv.base.provider.BannerProvider;
import com.prisario.adv.base.provider.InterstitialProvider;

import java.util.Iterator;
import java.util.Map;

public class AdmobPlatform extends AdPlatform {

    private String contentRating;

    @Override
    public String getName() {
        return "ADMOB";
    }

    @Override
    public void init(Context context, AdAgentRegistry registry) {
        // These settings are static and shared by every AdMob request in the package, not only by
        // agents this platform registers.
        AdmobRequestHelper.addTestDevices(testDevices);
        // A null rating leaves requests without the rating extra.
        AdmobRequestHelper.setMaxAdContentRating(contentRating);
        for (Map.Entry<String, String> entry : rectangleIds.entrySet()) {
            registry.register(entry.getKey(), new BannerProvider(new AdmobRectangleBannerFactory(context, entry.getValue())));
        }
        for (Map.Entry<String, String> entry : bannerIds.entrySet()) {
            registry.register(entry.getKey(), new BannerAgentProvider(new AdmobBannerFactory(context, entry.getValue())));
        }
        for (Map.Entry<String, String> entry : interstitialIds.entrySet()) {
            registry.register(entry.getKey(), new InterstitialProvider(new AdmobInterstitialFactory(context, entry.getValue())));
        }
    }

    public String getFirstBannerId() {
        // Returns the value of the first entry the map's iterator yields, or an empty string when
        // the map is empty. Which entry comes first depends on the map's iteration order.
        Iterator<Map.Entry<String, String>> iterator = defaultBannerIds.entrySet().iterator();
        if (iterator.hasNext()) {
            return iterator.next().getValue();
        }
        return "";
    }

    public String getFirstSplashId() {
        Iterator<Map.Entry<String, String>> iterator = splashIds.entrySet().iterator();
        if (iterator.hasNext()) {
            return iterator.next().getValue();
        }
        return "";
    }
}
