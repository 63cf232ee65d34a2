/*
 * Android Application subclass whose startup only runs the default initialization.
 */
package com.h.a.z.u;

import android.app.Application;

public class HLApplication extends Application {
    public HLApplication() {
    }

    public void onCreate() {
        super.onCreate();
    }
}
