/*
 * Forwards string messages to a Unity object by calling UnityPlayer.UnitySendMessage through
 * reflection, so this class still loads when Unity is absent. A lazily created singleton looks the
 * method up once. Send without a listener targets FacadeListener, and calls are dropped when
 * method is null or the lookup failed.
 */
package com.h.a.z.u.u;

import android.util.Log;

import java.lang.reflect.Method;

public final class UnityMessenger {
    private static final String DEFAULT_UNITY_LISTENER = "FacadeListener";

    private static UnityMessenger _instance = null;

    private Class<?> unityPlayer = null;
    private Method send = null;

    private UnityMessenger() {
        try {
            unityPlayer = Class.forName("com.unity3d.player.UnityPlayer");
            if (unityPlayer != null) {
                send = unityPlayer.getMethod("UnitySendMessage", String.class, String.class, String.class);
            }
        } catch (Exception e) {
            // Clearing unityPlayer here turns every later _send into a no-op when the class or
            // method could not be found.
            unityPlayer = null;
            Log.e("[UnityMessenger]", e.getLocalizedMessage());
        }
    }

    private void _send(String listener, String method, String parameter) {
        if (unityPlayer != null) {
            try {
                Log.i("[UnityMessage : " + listener + "]", method + " :: " + parameter);
                // UnitySendMessage is static, so invoke ignores the target argument. Failures are
                // logged, never rethrown to the caller.
                send.invoke(unityPlayer, listener, method, parameter);
            } catch (Exception e) {
                Log.i("[UnityMessage : " + listener + "]", e.getLocalizedMessage());
            }
        }
    }

    private final static UnityMessenger _GetInstance() {
        // The reflective lookup runs once, on the first Send that has a non-null method.
        if (_instance == null) {
            _instance = new UnityMessenger();
        }
        return _instance;
    }

    public static void Send(final String method, final String parameter) {
        Send(DEFAULT_UNITY_LISTENER, method, parameter);
    }

    public static void Send(final String listener, final String method, final String parameter) {
        if (method != null) _GetInstance()._send(listener, method, parameter);
    }
}
