/*
 * Holds one ad network's setup, filled in through the letter-named adders before AdManager runs
 * init with the shared registry. The maps are protected so that a subclass's init can read them.
 * Each map takes an ad key to a unit id.
 */
package com.prisario.adv.base.platform;

import android.content.Context;

import com.prisario.adv.base.provider.AdAgentRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One ad network: its test devices and its ad unit ids by key, in the order they were given.
 * init registers a provider for each unit that the platform serves.
 */
public abstract class AdPlatform {

    /**
     * This is a list, so adding the same device twice keeps both entries.
     */
    protected final List<String> testDevices = new ArrayList<String>();
    /**
     * A LinkedHashMap keeps keys in the order first given. Giving a key again replaces its id but
     * keeps its place.
     */
    protected final Map<String, String> rectangleIds = new LinkedHashMap<String, String>();
    protected final Map<String, String> bannerIds = new LinkedHashMap<String, String>();
    protected final Map<String, String> interstitialIds = new LinkedHashMap<String, String>();
    protected final Map<String, String> defaultBannerIds = new LinkedHashMap<String, String>();
    protected final Map<String, String> splashIds = new LinkedHashMap<String, String>();

    public abstract String getName();

    /**
     * AdManager calls this during setup, before any provider loads.
     */
    public abstract void init(Context context, AdAgentRegistry registry);

    /**
     * Adds a test device.
     */
    public void a(String testDevice) {
        testDevices.add(testDevice);
    }

    /**
     * Default banner unit.
     */
    public void a(String key, String id) {
        defaultBannerIds.put(key, id);
    }

    /**
     * Banner unit.
     */
    public void b(String key, String id) {
        bannerIds.put(key, id);
    }

    /**
     * Interstitial unit.
     */
    public void c(String key, String id) {
        interstitialIds.put(key, id);
    }

    /**
     * Rectangle unit.
     */
    public void d(String key, String id) {
        rectangleIds.put(key, id);
    }

    /**
     * Splash unit.
     */
    public void e(String key, String id) {
        splashIds.put(key, id);
    }
}
