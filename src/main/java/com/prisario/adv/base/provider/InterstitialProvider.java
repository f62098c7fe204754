/*
 * Shows interstitials and can wait for one. show answers at once, while showWithin starts a load
 * and sets an uptime deadline that onLoaded checks. closeAction carries the caller's action from
 * show to onClosed, and every close queues a reload.
 */
package com.prisario.adv.base.provider;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.prisario.adv.base.agent.AgentFactory;
import com.prisario.adv.base.agent.InterstitialAgent;

public class InterstitialProvider extends AdProvider<InterstitialAgent> {

    private Runnable closeAction;
    /**
     * Zero means no wait is pending. show clears it, so any show cancels an earlier showWithin.
     * For example, showWithin(2500) at uptime 10000 sets 12500, and a load finishing at 12000
     * shows the ad.
     */
    private long showUntil;
    private boolean shown;

    public InterstitialProvider(AgentFactory factory) {
        super(factory);
    }

    /**
     * Shows the loaded interstitial and runs the action when it closes, or at once when none is
     * loaded. Answers whether it showed.
     */
    public boolean show(Runnable action) {
        showUntil = 0;
        shown = isLoaded();
        if (!shown) {
            return skip(action);
        }
        closeAction = action;
        agent.show();
        return true;
    }

    /**
     * Shows the interstitial now, or when one loads within the given time.
     */
    public void showWithin(int millis) {
        if (!show(null)) {
            // This is set after show(null), which zeroes it; in the other order the deadline would
            // be lost.
            showUntil = SystemClock.uptimeMillis() + millis;
            load();
        }
    }

    /**
     * The last show request showed its ad.
     */
    public boolean isShown() {
        return shown;
    }

    @Override
    public void onLoaded() {
        // The agent counts as loaded only once this callback returns.
        if (SystemClock.uptimeMillis() <= showUntil) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    show(null);
                }
            });
        }
    }

    @Override
    public void onClosed() {
        Runnable action = closeAction;
        // Cleared before the action runs, so the action runs at most once per show.
        closeAction = null;
        if (action != null) {
            action.run();
        }
        // The agent drops its callback once this returns, so the next ad loads after that.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                load();
            }
        });
    }
}
