/*
 * AdProvider implements this and sets itself on its agent before each load.
 */
package com.prisario.adv.base;

/**
 * What an ad agent reports: its ad loaded, failed to load, opened or closed.
 */
public interface AdCallback {

    void onLoaded();

    void onFailed(String message);

    void onOpened();

    void onClosed();
}
