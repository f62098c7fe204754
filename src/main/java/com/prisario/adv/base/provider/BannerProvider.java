/*
 * Shows a loaded rectangle banner in a new dialog on each call and hands the caller's action to
 * the dialog's dismissal. If nothing is loaded, it runs the action straight away.
 */
package com.prisario.adv.base.provider;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.prisario.adv.base.agent.AgentFactory;
import com.prisario.adv.base.agent.BannerAgent;

/**
 * A rectangle ad, shown in a dialog.
 */
public class BannerProvider extends AdProvider<BannerAgent> {

    public BannerProvider(AgentFactory factory) {
        super(factory);
    }

    /**
     * Shows the loaded banner in a dialog and runs the action when the dialog closes, or at once
     * when none is loaded.
     */
    public void show(Activity activity, final Runnable action) {
        if (!isLoaded()) {
            skip(action);
            return;
        }
        FrameLayout frame = new FrameLayout(activity);
        // The view goes into a fresh frame, which then becomes the dialog's content.
        agent.attachTo(frame);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(frame);
        // This runs on any dismissal, whether by the user or by code, and goes through skip so a
        // null action is ignored.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                skip(action);
            }
        });
        dialog.show();
    }
}
