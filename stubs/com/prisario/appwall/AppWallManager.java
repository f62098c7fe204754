// Stand-in for the maker's app wall (cross-promotion, an ad service). There is no promotion
// server here, so the wall holds no apps.
package com.prisario.appwall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppWallManager {

    private static final AppWallManager INSTANCE = new AppWallManager();
    private final List<String> apps = new ArrayList<String>();

    public static AppWallManager d() {
        return INSTANCE;
    }

    public void a(Context context, AppWallCallback callback) {
    }

    /**
     * Opens the wall: a dialog listing the apps it holds.
     */
    public void a(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("More games")
                .setItems(apps.toArray(new String[0]), null)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public int e() {
        return apps.size();
    }
}
