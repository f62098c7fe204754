/*
 * The entry activity. After the Cocos2d-x setup in super.onCreate, it hands the application
 * context (not the activity) to AppHolder, then runs the ad and app wall inits.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import com.lb.library.AppHolder;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: it sets up the ad manager and the app wall that the native game calls.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHolder.getInstance().setContext(getApplicationContext());
        AdvertisementFactory.getInstance().init(this);
        AppWall_SDK.getInstance().init(this);
    }
}
