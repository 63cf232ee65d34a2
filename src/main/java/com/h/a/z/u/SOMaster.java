package com.h.a.z.u;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Calls a static method of the app's check library through reflection, so this class still loads
 * when the library is absent; then the call is logged and skipped.
 */
public final class SOMaster {
    private static final String CHECK_CLASS = "com.h.a.z.u.SO";

    public static void execute(Context ctx, String method, Class<?>[] types, Object[] args) {
        try {
            Method m = Class.forName(CHECK_CLASS, true, ctx.getClassLoader()).getMethod(method, types);
            m.invoke(null, args);
        } catch (Exception e) {
            Log.e("[SOMaster]", method + " : " + e);
        }
    }
}
