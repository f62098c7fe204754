/*
 * The agent base that AdProvider drives: it sets the callback and calls loadAd only while neither
 * isLoaded nor isLoading holds.
 */
package com.prisario.adv.base.agent;

import android.content.Context;

import com.prisario.adv.base.AdCallback;

/**
 * Loads one ad unit of one platform and reports to its callback.
 */
public abstract class AdAgent {

    public AdAgent(Context context) {
    }

    public abstract void loadAd();

    public abstract void setCallback(AdCallback callback);

    public abstract boolean isLoaded();

    public abstract boolean isLoading();
}
