/*
 * Connects native code to the app-wall manager reached through AppWallManager.d(). init registers
 * the context with a new AppWallCallback and keeps it as the activity that IntentActivity and
 * getTitleNum use to post work to the UI thread.
 */
package org.cocos2dx.cpp;

import android.content.Context;

import com.prisario.appwall.AppWallCallback;
import com.prisario.appwall.AppWallManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppWall_SDK {
    private static Cocos2dxActivity activity = null;
    private static AppWall_SDK instance = null;
    private static int num = 1;

    public static void IntentActivity() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AppWallManager.d().a(AppWall_SDK.activity);
            }
        });
    }

    public static AppWall_SDK getInstance() {
        if (instance == null) {
            instance = new AppWall_SDK();
        }
        return instance;
    }

    /**
     * Reads the count from the manager, not from the num field.
     */
    public static int getNum() {
        return AppWallManager.d().e();
    }

    public static void getTitleNum() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    public void init(Context _activity) {
        AppWallManager.d().a(_activity, new AppWallCallback());
        // The cast throws ClassCastException unless the context is a Cocos2dxActivity, and it runs
        // after the manager registration.
        activity = (Cocos2dxActivity) _activity;
    }

    public void setNum(int _num) {
        if (_num != num) {
            num = _num;
        }
    }
}
