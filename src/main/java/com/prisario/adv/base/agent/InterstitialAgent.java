/*
 * An agent with show, which InterstitialProvider calls only once isLoaded holds.
 */
package com.prisario.adv.base.agent;

import android.content.Context;

public abstract class InterstitialAgent extends AdAgent {

    public InterstitialAgent(Context context) {
        super(context);
    }

    public abstract void show();
}
