// Stand-in for the AdMob SDK (an ad service, not rebuilt): banner sizes in dp, -1 for the full
// width and -2 for a height that fits the screen.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize(-1, -2);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    /**
     * This stub has no getters, unlike the SDK's getWidth and getHeight.
     */
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
