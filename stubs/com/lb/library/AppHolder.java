// Stand-in for com.lb.library, the maker's utility library: holds the application context.
package com.lb.library;

import android.content.Context;

public class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();
    private Context context;

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
