package com.h.a.z.u;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;

/** The Unity host's part in tests: a started activity, and the messages that reach UnityPlayer. */
public final class Host {
    public static Activity start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.messages.clear();
        Facade4Unity.OnCreate(activity);
        return activity;
    }

    /** The param of the newest message named method, waiting up to 5 s for one; null if none came. */
    public static String await(String method) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String param = last(method);
            if (param != null) return param;
            Thread.sleep(20);
        }
        return null;
    }

    public static String last(String method) {
        synchronized (UnityPlayer.messages) {
            for (int i = UnityPlayer.messages.size() - 1; i >= 0; i--) {
                if (UnityPlayer.messages.get(i)[1].equals(method)) return UnityPlayer.messages.get(i)[2];
            }
        }
        return null;
    }
}
