/*
 * Stand-in for cocos2d-x's activity (the engine is not part of this build): a plain Activity whose
 * runOnGLThread hands work to one "GL" thread, as the engine's renderer thread would run it.
 */
package org.cocos2dx.lib;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxActivity extends Activity {
    private static final ExecutorService glThread = Executors.newSingleThreadExecutor();

    public void runOnGLThread(Runnable runnable) {
        glThread.execute(runnable);
    }
}
