// Stand-in for com.lb.library, the maker's utility library: runs tasks later on the main looper.
package com.lb.library;

import android.os.Handler;
import android.os.Looper;

public class TaskRunner {

    private static final TaskRunner INSTANCE = new TaskRunner();

    public static TaskRunner a() {
        return INSTANCE;
    }

    public void a(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
