/*
 * Connects native game code to an ad manager and a privacy prompt. The static _show* methods post
 * work to the UI thread and call the matching instance method on the singleton. Completion
 * callbacks then move to the Cocos2dx GL thread before calling the native *Complete methods. init
 * must run first, because every path reads the activity it stores, and getInstance must have
 * created the instance before any _show* call that uses it. A counter stored in the activity's
 * preferences picks the ad path in two flows.
 */
package org.cocos2dx.cpp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.prisario.adv.AdManager;
import com.prisario.adv.AdvConfig;
import com.prisario.adv.admob.AdmobPlatform;
import com.prisario.adv.base.platform.AdPlatform;
import com.prisario.adv.core.request.AdRequest;
import com.prisario.adv.core.request.DefaultAdRequest;
import com.prisario.privacy.PrivacyHelper;
import com.prisario.privacy.PrivacyListener;
import com.lb.library.TaskRunner;

import org.cocos2dx.lib.Cocos2dxActivity;

@SuppressLint({"NewApi"})
public class AdvertisementFactory {
    public static final String ADMOB_BANNER_MAIN = "ADMOB_BANNER_MAIN";
    public static final String ADMOB_INTERSTITIAL_MAIN = "ADMOB_INTERSTITIAL_MAIN";
    public static final String ADMOB_NATIVE_MAIN = "ADMOB_NATIVE_MAIN";
    public static final String ADMOB_RECT_MAIN = "ADMOB_RECT_MAIN";
    public static final String ADMOB_REWARDED_MAIN = "ADMOB_REWARDED_MAIN";
    // Set only by init. Every static helper and callback dereferences it, so any call made before
    // init throws NullPointerException.
    private static Activity activity = null;
    private static AdvertisementFactory instance = null;
    // Holds the result of the last isInterstitialAdvLoaded call and stays false until that method
    // runs.
    private static boolean advloaded = false;

    // Finishes the activity and then ends the process with status 0. It is passed to the ad
    // manager by showExitAdv and showExitFullAdv.
    Runnable exitRunner = new Runnable() {
        @Override
        public void run() {
            activity.finish();
            System.exit(0);
        }
    };
    private int screenWidth;
    private int screen_dp;

    // Implemented in native code. Every call to these methods in this class is posted through
    // runOnGLThread.
    public static native void EnterAdvShowCompelete();

    public static native void Gameexit();

    public static native void NextAdvShowComplete(int level, String effectstr);

    public static native void ReplayAdvShowComplete(int level, String effectstr);

    public static native void StartAdvShowComplete(int level, String effectstr);

    // Requests the ad under the rect key through c(activity, false) with no completion callback,
    // so native code is never notified.
    public static void _showAdvDialog() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AdRequest adRequest = new DefaultAdRequest();
                adRequest.a(AdvertisementFactory.ADMOB_RECT_MAIN);
                AdManager.a(adRequest).c(AdvertisementFactory.activity, false);
            }
        });
    }

    public static void _showEnterfullAdv() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // When PrivacyHelper.a returns true for the activity, the ad waits for the privacy
                // prompt. Refusing finishes the activity and exits the process, and agreeing
                // continues to showEnterfullAdv; otherwise the ad starts at once.
                if (PrivacyHelper.a(AdvertisementFactory.activity)) {
                    PrivacyHelper.a(AdvertisementFactory.activity, new PrivacyListener() {
                        public void onRefuse() {
                            AdvertisementFactory.activity.finish();
                            System.exit(0);
                        }

                        public void onAgree() {
                            AdvertisementFactory.instance.showEnterfullAdv();
                        }
                    });
                } else {
                    AdvertisementFactory.instance.showEnterfullAdv();
                }
            }
        });
    }

    public static void _showExitAdv() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AdvertisementFactory.instance.showExitAdv();
            }
        });
    }

    public static void _showExitFullAdv() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AdvertisementFactory.instance.showExitFullAdv();
            }
        });
    }

    public static void _showNextfullAdv(final int level, final String effectstr) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AdvertisementFactory.instance.showNextfullAdv(level, effectstr);
            }
        });
    }

    // The value named times fills the level slot, which ends up in ReplayAdvShowComplete.
    public static void _showReplayfullAdv(final int times, final String effectstr) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AdvertisementFactory.instance.showReplayfullAdv(times, effectstr);
            }
        });
    }

    public static void _showStartfullAdv(final int level, final String effectstr) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AdvertisementFactory.instance.showStartfullAdv(level, effectstr);
            }
        });
    }

    public static void _showfullScreenAdv() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AdvertisementFactory.instance.showfullScreenAdv();
            }
        });
    }

    // Creates the singleton on the first call and returns the same object afterward. The _show*
    // methods read the instance field directly, so they depend on this having run.
    public static AdvertisementFactory getInstance() {
        if (instance == null) {
            instance = new AdvertisementFactory();
        }
        return instance;
    }

    // Builds a request for the interstitial key, asks the manager's f(), and both stores the
    // answer in advloaded and returns it.
    public static boolean isInterstitialAdvLoaded() {
        AdRequest adRequest = new DefaultAdRequest();
        adRequest.a(ADMOB_INTERSTITIAL_MAIN);
        advloaded = AdManager.a(adRequest).f();
        return advloaded;
    }

    public static void showInterstitialAfterMain() {
        // getPreferences ties the store to this activity, so showEnterfullAdv reads and writes the
        // same counter.
        final SharedPreferences myPrefs = activity.getPreferences(Context.MODE_PRIVATE);
        int showCount = myPrefs.getInt("preference_show_count", 0);
        // Every third call, if the manager allows it, the alternate ad is shown instead of the interstitial.
        // This holds for counts 1, 4, 7 and so on. A count of 0 gives -1 % 3 == -1 in Java, so the
        // very first call never takes the alternate turn.
        boolean alternateTurn = (showCount - 1) % 3 == 0 && AdManager.a(null).a();
        if (!alternateTurn) {
            AdRequest adRequest = new DefaultAdRequest();
            adRequest.a(ADMOB_INTERSTITIAL_MAIN);
            AdManager.a(adRequest).a(activity, 2500);
            // Runs 2600 ms later, 100 ms after the 2500 passed above. If the manager's d() is
            // false and a() is true, it calls a(activity, false).
            TaskRunner.a().a(new Runnable() {
                public void run() {
                    if (!AdManager.a(null).d() && AdManager.a(null).a()) {
                        AdManager.a(null).a(AdvertisementFactory.activity, false);
                    }
                }
            }, 2600L);
        } else {
            AdManager.a(null).a(activity, true);
        }
        // Adds one on every call, whichever branch ran, so a stored 4 becomes 5.
        myPrefs.edit().putInt("preference_show_count", showCount + 1).apply();
    }

    // Stores the activity statically and builds the config. It maps each of the five ad keys to
    // its unit id with a separate platform setter and adds two more strings through
    // admobPlatform.a. Then it hands the config to the manager.
    public void init(AppActivity _activity) {
        activity = _activity;
        AdManager adManager = AdManager.a(null);
        // The manager receives the application context, not the activity.
        Context applicationContext = activity.getApplicationContext();
        AdvConfig advConfig = new AdvConfig();
        advConfig.a(true);
        advConfig.e(false);
        advConfig.a(true);
        advConfig.h(true);
        advConfig.i(false);
        advConfig.d(true);
        advConfig.f(false);
        advConfig.g(true);
        advConfig.c(true);
        advConfig.d(true);
        advConfig.b(true);
        AdPlatform admobPlatform = new AdmobPlatform();
        admobPlatform.c(ADMOB_INTERSTITIAL_MAIN, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        admobPlatform.d(ADMOB_RECT_MAIN, "YOUR_RECT_AD_UNIT_ID");
        admobPlatform.b(ADMOB_BANNER_MAIN, "YOUR_BANNER_AD_UNIT_ID");
        admobPlatform.e(ADMOB_REWARDED_MAIN, "YOUR_REWARDED_AD_UNIT_ID");
        admobPlatform.a(ADMOB_NATIVE_MAIN, "YOUR_NATIVE_AD_UNIT_ID");
        admobPlatform.a("YOUR_TEST_DEVICE_ID_1");
        admobPlatform.a("YOUR_TEST_DEVICE_ID_2");
        advConfig.a(admobPlatform);
        adManager.a(applicationContext, advConfig);
    }

    public void showEnterfullAdv() {
        final SharedPreferences myPrefs = activity.getPreferences(Context.MODE_PRIVATE);
        int showCount = myPrefs.getInt("preference_show_count", 0);
        // Uses the same turn rule and counter as showInterstitialAfterMain. A stored 1 takes the
        // b(...) path when a() is true, and a stored 2 takes the interstitial path.
        boolean alternateTurn = (showCount - 1) % 3 == 0 && AdManager.a(null).a();
        if (alternateTurn) {
            AdManager.a(null).b(activity, false, new Runnable() {
                public void run() {
                    ((Cocos2dxActivity) AdvertisementFactory.activity).runOnGLThread(new Runnable() {
                        public void run() {
                            AdvertisementFactory.EnterAdvShowCompelete();
                        }
                    });
                }
            });
        } else {
            AdRequest adRequest = new DefaultAdRequest();
            adRequest.a(ADMOB_INTERSTITIAL_MAIN);
            AdManager.a(adRequest).a(activity, false, new Runnable() {
                public void run() {
                    ((Cocos2dxActivity) AdvertisementFactory.activity).runOnGLThread(new Runnable() {
                        public void run() {
                            AdvertisementFactory.EnterAdvShowCompelete();
                        }
                    });
                }
            });
        }
        // The count goes up after either branch has started its ad.
        myPrefs.edit().putInt("preference_show_count", showCount + 1).apply();
    }

    public void showExitAdv() {
        // When AdManager.a(null).b() is true, the interstitial is requested with exitRunner and
        // the method returns. Otherwise native Gameexit is posted to the GL thread.
        if (AdManager.a(null).b()) {
            AdRequest adRequest = new DefaultAdRequest();
            adRequest.a(ADMOB_INTERSTITIAL_MAIN);
            AdManager.a(adRequest).a(activity, this.exitRunner);
            return;
        }
        ((Cocos2dxActivity) activity).runOnGLThread(new Runnable() {
            public void run() {
                AdvertisementFactory.Gameexit();
            }
        });
    }

    // Unlike showExitAdv, it does not check b() and has no Gameexit fallback: exitRunner always
    // goes to the manager along with the extra true flag.
    public void showExitFullAdv() {
        AdRequest adRequest = new DefaultAdRequest();
        adRequest.a(ADMOB_INTERSTITIAL_MAIN);
        AdManager.a(adRequest).a(activity, this.exitRunner, true);
    }

    // Forwards level and effectstr unchanged to NextAdvShowComplete once the callback fires.
    public void showNextfullAdv(final int level, final String effectstr) {
        AdRequest adRequest = new DefaultAdRequest();
        adRequest.a(ADMOB_INTERSTITIAL_MAIN);
        AdManager.a(adRequest).c(activity, false, new Runnable() {
            public void run() {
                ((Cocos2dxActivity) AdvertisementFactory.activity).runOnGLThread(new Runnable() {
                    public void run() {
                        AdvertisementFactory.NextAdvShowComplete(level, effectstr);
                    }
                });
            }
        });
    }

    // Follows the same pattern as showNextfullAdv, but the callback ends in ReplayAdvShowComplete
    // with times in the level position.
    public void showReplayfullAdv(final int times, final String effectstr) {
        AdRequest adRequest = new DefaultAdRequest();
        adRequest.a(ADMOB_INTERSTITIAL_MAIN);
        AdManager.a(adRequest).c(activity, false, new Runnable() {
            public void run() {
                ((Cocos2dxActivity) AdvertisementFactory.activity).runOnGLThread(new Runnable() {
                    public void run() {
                        AdvertisementFactory.ReplayAdvShowComplete(times, effectstr);
                    }
                });
            }
        });
    }

    // Follows the same pattern as showNextfullAdv, and the callback ends in StartAdvShowComplete.
    public void showStartfullAdv(final int level, final String effectstr) {
        AdRequest adRequest = new DefaultAdRequest();
        adRequest.a(ADMOB_INTERSTITIAL_MAIN);
        AdManager.a(adRequest).c(activity, false, new Runnable() {
            public void run() {
                ((Cocos2dxActivity) AdvertisementFactory.activity).runOnGLThread(new Runnable() {
                    public void run() {
                        AdvertisementFactory.StartAdvShowComplete(level, effectstr);
                    }
                });
            }
        });
    }

    // Calls b(activity, false) with no callback, so no native completion method runs afterward.
    public void showfullScreenAdv() {
        AdRequest adRequest = new DefaultAdRequest();
        adRequest.a(ADMOB_INTERSTITIAL_MAIN);
        AdManager.a(adRequest).b(activity, false);
    }
}
