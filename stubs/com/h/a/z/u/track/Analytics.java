/*
 * Stand-in for the analytics service (not part of this build): keeps the session state and each
 * hit it is sent, its fields joined with '|'.
 */
package com.h.a.z.u.track;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Analytics {
    public static final List<String> hits = Collections.synchronizedList(new ArrayList<String>());
    public static boolean sessionStarted = false;

    public static void startSession() {
        sessionStarted = true;
    }

    public static void stopSession() {
        sessionStarted = false;
    }

    public static void send(Object... fields) {
        hits.add(TextUtils.join("|", fields));
    }
}
