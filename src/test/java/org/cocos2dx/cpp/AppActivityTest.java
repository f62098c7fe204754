/*
 * Robolectric tests that launch AppActivity as the launcher would, with ShadowAdvertisementFactory
 * installed in place of AdvertisementFactory's callbacks, and then check the ad and app-wall state
 * the activity leaves behind. start() takes the activity through resume and then calls idle().
 * That drains the main looper, so work the setup posted there, such as ad loads, has finished
 * before any assertion runs. Asserting before idle() would see that work still pending.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.prisario.adv.AdManager;
import com.prisario.adv.core.request.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAdvertisementFactory.class)
public class AppActivityTest {

    /**
     * Starts the app through the manifest's launch intent, as the launcher does, and lets the
     * ads that it sets up load.
     */
    static AppActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity, so
        // this line then fails with a NullPointerException; it fails the assertion if the launcher
        // is another class.
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs only the tasks already due on the main looper; anything posted with a delay stays
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startSetsUpTheAdManager() {
        start();

        assertTrue(AdvertisementFactory.isInterstitialAdvLoaded());
        assertTrue("rectangle loaded", AdManager.a((AdConfig) null).a());
    }

    @Test
    public void appWallOpensAndCountsItsApps() {
        start();

        AppWall_SDK.IntentActivity();
        AlertDialog wall = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(wall.isShowing());
        assertEquals(0, AppWall_SDK.getNum());
    }
}
