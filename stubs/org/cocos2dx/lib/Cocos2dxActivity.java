// Stand-in for the cocos2d-x engine's activity. There is no GL thread or native game here, so a
// task for the GL thread runs at once on the calling thread.
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * This stub lacks the engine's onCreate, which loads the native library and builds the GL view.
 */
public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
