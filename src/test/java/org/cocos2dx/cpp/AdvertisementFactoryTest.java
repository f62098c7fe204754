/*
 * Drives AdvertisementFactory's static entry points against a started AppActivity.
 * ShadowAdvertisementFactory records what is reported back to the game in its calls list, which is
 * cleared before each test. Where they apply, the tests check three things: what was reported,
 * which ad showed (AdManager's d for the interstitial, rectangleShowing for the rectangle dialog)
 * and the show count kept in the activity's preferences. Exits are observed through exitStatus, so
 * System.exit does not end the test run.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AppActivityTest.idle;
import static org.cocos2dx.cpp.AppActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.prisario.adv.AdManager;
import com.prisario.adv.AdvConfig;
import com.prisario.adv.base.agent.AdAgent;
import com.prisario.adv.base.agent.AgentFactory;
import com.prisario.adv.base.platform.AdPlatform;
import com.prisario.adv.base.provider.AdAgentRegistry;
import com.prisario.adv.base.provider.InterstitialProvider;
import com.prisario.adv.core.request.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAdvertisementFactory.class)
public class AdvertisementFactoryTest {

    /**
     * Null, so AdManager.a keeps whatever key the factory set last, and the checks ask about that
     * ad.
     */
    private static final AdConfig LAST_KEY = null;

    @Before
    public void clearCalls() {
        ShadowAdvertisementFactory.calls.clear();
    }

    /**
     * The privacy prompt is the latest AlertDialog, and the click's effects run on the idle that
     * follows.
     */
    private static void answerPrivacy(int button) {
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(privacy.isShowing());
        privacy.getButton(button).performClick();
        idle();
    }

    private static int showCount(AppActivity activity) {
        // Mode 0 gives the activity's private preferences; a missing count reads as 0.
        return activity.getPreferences(0).getInt("preference_show_count", 0);
    }

    /**
     * The rectangle ad's dialog is the latest dialog and is showing.
     */
    private static boolean rectangleShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // AlertDialogs are excluded so that the privacy prompt never counts as the rectangle.
        if (dialog == null || !dialog.isShowing() || dialog instanceof AlertDialog) {
            return false;
        }
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The content view's first child is the frame that BannerProvider made, and that frame's
        // first child is the banner view.
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof AdView;
    }

    /**
     * Runs the action with System.exit refused, and answers the status it was called with, or -1.
     */
    private static int exitStatus(Runnable action) {
        final int[] status = {-1};
        SecurityManager previous = System.getSecurityManager();
        // Both checkPermission overrides allow everything, so exit is the only thing refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkPermission(Permission permission, Object context) {
            }

            @Override
            public void checkExit(int code) {
                // Records the status and then throws, so the JVM keeps running; the throw is
                // caught by the catch below.
                status[0] = code;
                throw new SecurityException("exit refused in the test");
            }
        });
        try {
            action.run();
        } catch (SecurityException refused) {
        } finally {
            // Restored in finally so that later tests run under the previous manager, even when an
            // assertion fails inside the action.
            System.setSecurityManager(previous);
        }
        return status[0];
    }

    @Test
    public void entryAdAsksForPrivacyThenShowsTheInterstitial() {
        AppActivity activity = start();

        AdvertisementFactory._showEnterfullAdv();
        // Nothing is reported while the privacy prompt waits for an answer.
        assertTrue(ShadowAdvertisementFactory.calls.isEmpty());
        answerPrivacy(DialogInterface.BUTTON_POSITIVE);

        assertTrue("interstitial shown", AdManager.a(LAST_KEY).d());
        assertEquals(Collections.singletonList("EnterAdvShowCompelete"), ShadowAdvertisementFactory.calls);
        // The interstitial turn raises the stored count from 0 to 1.
        assertEquals(1, showCount(activity));
    }

    @Test
    public void refusingPrivacyFinishesAndExits() {
        final AppActivity activity = start();
        AdvertisementFactory._showEnterfullAdv();

        int status = exitStatus(new Runnable() {
            public void run() {
                answerPrivacy(DialogInterface.BUTTON_NEGATIVE);
            }
        });

        // The negative answer calls System.exit(0) and finishes the activity, without showing an
        // ad or raising the count.
        assertEquals(0, status);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowAdvertisementFactory.calls.isEmpty());
        assertEquals(0, showCount(activity));
    }

    @Test
    public void entryAdShowsTheAlternateOnEveryThirdCall() {
        AppActivity activity = start();
        AdvertisementFactory._showEnterfullAdv();
        answerPrivacy(DialogInterface.BUTTON_POSITIVE);

        // The second call (count 1) shows the rectangle, with no privacy dialog once agreed.
        AdvertisementFactory._showEnterfullAdv();
        assertTrue(rectangleShowing());
        assertEquals(1, ShadowAdvertisementFactory.calls.size());
        // Dismissing the rectangle's dialog reports completion, which becomes the second recorded
        // call.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(Arrays.asList("EnterAdvShowCompelete", "EnterAdvShowCompelete"), ShadowAdvertisementFactory.calls);

        // The count persists, so a restarted game goes on with the third call: the interstitial.
        activity = start();
        assertEquals(2, showCount(activity));
        Dialog rectangle = ShadowDialog.getLatestDialog();
        AdvertisementFactory._showEnterfullAdv();
        idle();
        // The latest dialog is unchanged, so no rectangle opened at count 2 and the call went to
        // the interstitial.
        assertSame(rectangle, ShadowDialog.getLatestDialog());
        assertEquals(3, ShadowAdvertisementFactory.calls.size());
        assertEquals(3, showCount(activity));
    }

    @Test
    public void levelAdsReportTheirLevelAndEffect() {
        start();

        // Idling after each call lets its report, with its level and effect, arrive before the
        // next call.
        AdvertisementFactory._showStartfullAdv(3, "fx1");
        idle();
        AdvertisementFactory._showNextfullAdv(4, "fx2");
        idle();
        AdvertisementFactory._showReplayfullAdv(5, "fx3");
        idle();

        assertEquals(Arrays.asList("StartAdvShowComplete 3 fx1", "NextAdvShowComplete 4 fx2",
                "ReplayAdvShowComplete 5 fx3"), ShadowAdvertisementFactory.calls);
        // The last level call left a shown interstitial as the latest request.
        assertTrue(AdManager.a(LAST_KEY).d());
    }

    @Test
    public void exitShowsALoadedAdThenFinishesAndExits() {
        final AppActivity activity = start();

        int status = exitStatus(new Runnable() {
            public void run() {
                AdvertisementFactory._showExitAdv();
                // Finishing waits for the ad to close, which happens on the idle below, as in
                // AdmobTest.
                assertFalse("not before the ad closes", activity.isFinishing());
                idle();
            }
        });

        assertEquals(0, status);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowAdvertisementFactory.calls.isEmpty());
    }

    @Test
    public void exitWithoutALoadedAdTellsTheGame() {
        AppActivity activity = start();
        // Opens the loaded interstitial without idling, so it stays open and used up.
        AdvertisementFactory._showfullScreenAdv();
        assertTrue(AdManager.a(LAST_KEY).d());

        // The interstitial is open, and no other is loaded yet.
        AdvertisementFactory._showExitAdv();

        // With no loaded ad, exit reports Gameexit and leaves the activity running.
        assertEquals(Collections.singletonList("Gameexit"), ShadowAdvertisementFactory.calls);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitFullAdFinishesAndExitsAfterTheInterstitial() {
        final AppActivity activity = start();

        int status = exitStatus(new Runnable() {
            public void run() {
                // The exit runs from the interstitial's close, which comes on idle.
                AdvertisementFactory._showExitFullAdv();
                idle();
            }
        });

        assertEquals(0, status);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void advDialogShowsTheRectangle() {
        start();

        AdvertisementFactory._showAdvDialog();

        assertTrue(rectangleShowing());
    }

    @Test
    public void interstitialAfterMainFollowsTheCycle() {
        AppActivity activity = start();

        AdvertisementFactory.showInterstitialAfterMain();
        // Advances the clock 2600 ms so the interstitial can load and show within the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertTrue("interstitial shown", AdManager.a(LAST_KEY).d());
        assertFalse(rectangleShowing());

        // This second call is the rectangle's turn, so it shows the rectangle at once without
        // waiting; each call raises the count, which is 2 here.
        AdvertisementFactory.showInterstitialAfterMain();
        assertTrue("alternate turn", rectangleShowing());
        assertEquals(2, showCount(activity));
    }

    @Test
    public void interstitialAfterMainFallsBackToTheAlternate() {
        AppActivity activity = start();
        // The interstitial unit now has no agent, so nothing loads within the 2500 ms.
        AdvConfig config = new AdvConfig();
        // A platform whose factory makes no agent, so the replacement provider can never load.
        config.a(new AdPlatform() {
            @Override
            public String getName() {
                return "NONE";
            }

            @Override
            public void init(Context context, AdAgentRegistry registry) {
                // Registering under the existing key replaces the loaded provider in the shared
                // registry.
                registry.register(AdvertisementFactory.ADMOB_INTERSTITIAL_MAIN, new InterstitialProvider(new AgentFactory() {
                    public AdAgent createAgent(int type) {
                        return null;
                    }
                }));
            }
        });
        // Setup inits this platform and loads every provider; the new provider's load finds no
        // agent and returns.
        AdManager.a(LAST_KEY).a(activity, config);
        assertFalse(AdvertisementFactory.isInterstitialAdvLoaded());

        AdvertisementFactory.showInterstitialAfterMain();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(rectangleShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // There is no rectangle after 2500 ms but there is one 100 ms later, so the fallback comes
        // after the 2500 ms wait and no later than 2600 ms.
        assertTrue(rectangleShowing());
    }
}
