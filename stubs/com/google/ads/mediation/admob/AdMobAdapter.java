// Stand-in for the AdMob SDK's mediation adapter: the class names whose network extras a
// request carries.
package com.google.ads.mediation.admob;

/**
 * Empty in this stub, unlike the SDK class, which holds adapter code.
 */
public class AdMobAdapter {
}
