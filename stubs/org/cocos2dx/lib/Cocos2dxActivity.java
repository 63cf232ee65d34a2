/*
 * Stand-in for cocos2d-x's activity (the engine is not part of this build): a plain Activity that
 * hands itself to Cocos2dxBitmap as the context fonts are loaded from, and whose runOnGLThread
 * hands work to one "GL" thread, as the engine's renderer thread would run it.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxActivity extends Activity {
    private static final ExecutorService glThread = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxBitmap.sContext = this;
    }

    public void runOnGLThread(Runnable runnable) {
        glThread.execute(runnable);
    }
}
