/*
 * Routes the game's ad calls to providers held in one AdAgentRegistry. Setup inits every platform,
 * which registers its providers, and then loads them all. Later calls find a provider in one of
 * two ways: by the current key, or by scanning the registry in registration order. The shared
 * state is the current key and the last interstitial show request. The key changes only through
 * a(AdConfig), and every interstitial show overwrites lastShowRequest, which d reads.
 */
package com.prisario.adv;

import android.app.Activity;
import android.content.Context;

import com.prisario.adv.base.platform.AdPlatform;
import com.prisario.adv.base.provider.AdAgentRegistry;
import com.prisario.adv.base.provider.AdProvider;
import com.prisario.adv.base.provider.BannerProvider;
import com.prisario.adv.base.provider.InterstitialProvider;
import com.prisario.adv.core.request.AdConfig;

/**
 * The one ad manager of the app. The interstitial and rectangle calls act on the ad key that the
 * last non-null AdConfig named; the alternate ad is the first rectangle registered. The booleans
 * of the show calls are accepted and not read.
 */
public class AdManager {

    /**
     * An eager singleton: every a(AdConfig) returns this instance, so all callers share the key
     * and the registry.
     */
    private static final AdManager INSTANCE = new AdManager();
    private final AdAgentRegistry registry = new AdAgentRegistry();
    private String key;
    private InterstitialProvider lastShowRequest;

    public static AdManager a(AdConfig config) {
        // A null config keeps the previous key, so a(null) reaches the manager without changing
        // which ad the calls act on. Until a key is set, lookups use a null key.
        if (config != null) {
            INSTANCE.key = config.getKey();
        }
        return INSTANCE;
    }

    /**
     * Inits each platform with the registry, then loads every provider.
     */
    public void a(Context context, AdvConfig config) {
        // All platforms init before any provider loads, so providers from every platform get
        // loaded. If this runs again, load skips agents that are already loaded or loading.
        for (AdPlatform platform : config.platforms) {
            platform.init(context, registry);
        }
        for (AdProvider<?> provider : registry.getProviders()) {
            provider.load();
        }
    }

    /**
     * The requested interstitial is loaded.
     */
    public boolean f() {
        InterstitialProvider provider = requested(InterstitialProvider.class);
        return provider != null && provider.isLoaded();
    }

    /**
     * Some interstitial is loaded.
     */
    public boolean b() {
        for (AdProvider<?> provider : registry.getProviders()) {
            if (provider instanceof InterstitialProvider && provider.isLoaded()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The alternate ad is loaded.
     */
    public boolean a() {
        BannerProvider provider = alternate();
        return provider != null && provider.isLoaded();
    }

    /**
     * The last full-screen show request did show its ad.
     */
    public boolean d() {
        return lastShowRequest != null && lastShowRequest.isShown();
    }

    public void a(Activity activity, boolean flag, Runnable action) {
        showInterstitial(action);
    }

    public void c(Activity activity, boolean flag, Runnable action) {
        showInterstitial(action);
    }

    public void a(Activity activity, Runnable action) {
        showInterstitial(action);
    }

    public boolean a(Activity activity, Runnable action, boolean flag) {
        return showInterstitial(action);
    }

    public void b(Activity activity, boolean flag) {
        showInterstitial(null);
    }

    /**
     * Shows the requested interstitial when it is loaded, else loads it and shows it if it loads
     * within the given time.
     */
    public void a(Activity activity, int millis) {
        lastShowRequest = requested(InterstitialProvider.class);
        if (lastShowRequest != null) {
            lastShowRequest.showWithin(millis);
        }
    }

    public void a(Activity activity, boolean flag) {
        showBanner(alternate(), activity, null);
    }

    public void b(Activity activity, boolean flag, Runnable action) {
        showBanner(alternate(), activity, action);
    }

    public void c(Activity activity, boolean flag) {
        showBanner(requested(BannerProvider.class), activity, null);
    }

    private boolean showInterstitial(Runnable action) {
        // This is overwritten even with null, so d answers false after a request whose key names
        // no interstitial.
        lastShowRequest = requested(InterstitialProvider.class);
        // With no provider, the action runs at once and false is returned, so the caller's
        // follow-up does not wait on a missing ad.
        return lastShowRequest != null ? lastShowRequest.show(action) : AdProvider.skip(action);
    }

    private static void showBanner(BannerProvider provider, Activity activity, Runnable action) {
        if (provider != null) {
            provider.show(activity, action);
        } else {
            AdProvider.skip(action);
        }
    }

    private <T> T requested(Class<T> type) {
        AdProvider<?> provider = registry.get(key);
        // Answers null when the key names no provider, or names one of another kind. A rectangle's
        // key yields no interstitial, and the reverse also holds.
        return type.isInstance(provider) ? type.cast(provider) : null;
    }

    private BannerProvider alternate() {
        for (AdProvider<?> provider : registry.getProviders()) {
            // Only a BannerProvider counts here, so a BannerAgentProvider is never picked. The
            // first match in registration order wins.
            if (provider instanceof BannerProvider) {
                return (BannerProvider) provider;
            }
        }
        return null;
    }
}
