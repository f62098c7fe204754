/*
 * An agent with a view; BannerProvider calls attachTo to place that view inside its dialog's
 * frame.
 */
package com.prisario.adv.base.agent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class BannerAgent extends AdAgent {

    public BannerAgent(Context context) {
        super(context);
    }

    public abstract void attachTo(ViewGroup group);

    public abstract View getView();
}
