/*
 * Runs the Admob agents under Robolectric, where loads and shows complete only when the main
 * looper idles, and records callback events in order. The tests cover five areas: banner loading
 * and reparenting, an interstitial's single use and its callback drop on close, unit id checks,
 * request building with test devices and a content rating, and InterstitialProvider moving to the
 * backup unit.
 */
package com.prisario.adv.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.lb.library.AppHolder;
import com.prisario.adv.base.AdCallback;
import com.prisario.adv.base.agent.AdAgent;
import com.prisario.adv.base.agent.AgentFactory;
import com.prisario.adv.base.agent.BannerAgent;
import com.prisario.adv.base.provider.InterstitialProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdmobTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<String>();
    private final AdCallback callback = new AdCallback() {
        public void onLoaded() {
            events.add("loaded");
        }

        public void onFailed(String message) {
            events.add("failed");
        }

        public void onOpened() {
            events.add("opened");
        }

        public void onClosed() {
            events.add("closed");
        }
    };

    /**
     * Runs the tasks queued on the main looper, which is where the agents' results arrive.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerLoadsOnceWhileLoadingAndMovesBetweenParents() {
        BannerAgent banner = new AdmobBannerFactory(context, "banner-unit").createAgent(0);
        banner.setCallback(callback);

        banner.loadAd();
        assertTrue(banner.isLoading());
        // A second loadAd while the first is still in flight starts nothing more, so only one
        // loaded event follows.
        banner.loadAd();
        idle();

        assertEquals(Collections.singletonList("loaded"), events);
        assertTrue(banner.isLoaded());
        assertFalse(banner.isLoading());
        FrameLayout first = new FrameLayout(context);
        FrameLayout second = new FrameLayout(context);
        // The second attach takes the view out of the first parent, since a view can have only one
        // parent.
        banner.attachTo(first);
        banner.attachTo(second);
        assertEquals(0, first.getChildCount());
        assertSame(banner.getView(), second.getChildAt(0));
    }

    @Test
    public void interstitialIsUsedOnceOpenedAndDropsItsCallbackOnClose() {
        AdmobInterstitialAgent interstitial = new AdmobInterstitialFactory(context, "interstitial-unit").createAgent(0);
        interstitial.setCallback(callback);
        interstitial.loadAd();
        idle();
        assertTrue(interstitial.isLoaded());

        interstitial.show();
        // Showing uses up the ad at once, before the opened and closed events arrive on idle.
        assertFalse(interstitial.isLoaded());
        idle();
        assertEquals(Arrays.asList("loaded", "opened", "closed"), events);

        // The close dropped the callback, so this load brings no event and isLoaded stays false.
        // This is why InterstitialProvider sets the callback again before each load.
        interstitial.loadAd();
        idle();
        assertFalse("no callback, no news of the load", interstitial.isLoaded());
        assertEquals(3, events.size());
    }

    @Test
    public void agentsRefuseAnEmptyUnitId() {
        // Both null and the empty string must make the constructor throw.
        for (String id : Arrays.asList(null, "")) {
            try {
                new AdmobInterstitialAgent(context, id);
                fail("accepted " + id);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void requestsCarryTestDevicesWithThreeWarningsAndTheContentRating() {
        AppHolder.getInstance().setContext(context);
        // Resets the static warning counter so that the toast count below starts from zero,
        // whatever earlier tests did.
        ReflectionHelpers.setStaticField(AdmobRequestHelper.class, "testDeviceWarnings", 0);
        AdmobRequestHelper.addTestDevices(Collections.singletonList("DEVICE-1"));

        for (int i = 0; i < 4; i++) {
            AdmobRequestHelper.buildRequest();
        }
        // Four builds with a test device show only three toasts, so the warning stops after the
        // third.
        assertEquals(3, ShadowToast.shownToastCount());

        AdmobRequestHelper.setMaxAdContentRating("T");
        AdRequest rated = AdmobRequestHelper.buildRequest();
        // Null clears the rating, so the next request carries no network extras at all.
        AdmobRequestHelper.setMaxAdContentRating(null);
        AdRequest unrated = AdmobRequestHelper.buildRequest();

        // These fields are read by reflection, so the checks depend on the request's private field
        // names.
        List<String> devices = ReflectionHelpers.getField(rated, "testDevices");
        assertTrue(devices.contains("DEVICE-1"));
        Map<Class<?>, Bundle> extras = ReflectionHelpers.getField(rated, "networkExtras");
        assertEquals("T", extras.get(AdMobAdapter.class).getString("max_ad_content_rating"));
        Map<Class<?>, Bundle> noExtras = ReflectionHelpers.getField(unrated, "networkExtras");
        assertTrue(noExtras.isEmpty());
    }

    @Test
    public void providerTakesTheBackupAgentWhenTheMainOneFails() {
        final List<Integer> types = new ArrayList<Integer>();
        final AgentFactory withBackup = new AdmobInterstitialFactory(context, "main-unit", "backup-unit");
        // Wraps the real factory so that each type asked for is recorded.
        InterstitialProvider provider = new InterstitialProvider(new AgentFactory() {
            public AdAgent createAgent(int type) {
                types.add(type);
                return withBackup.createAgent(type);
            }
        });

        provider.load();
        provider.onFailed("Admob failed to load, error code is 3");
        // The second failure arrives with the backup already in use, so it must not ask the
        // factory again.
        provider.onFailed("Admob failed to load, error code is 3");
        idle();

        assertEquals("the backup is taken once", Arrays.asList(0, 2), types);
        assertTrue(provider.isLoaded());
        // A factory given no backup id answers null for type 2, which is the case where the
        // provider stays on the main agent.
        assertNull(new AdmobInterstitialFactory(context, "main-unit").createAgent(2));
    }
}
