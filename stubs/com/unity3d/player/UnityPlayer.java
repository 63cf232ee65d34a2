/*
 * Stand-in for Unity's player (the engine is not part of this build): UnitySendMessage logs each
 * message that the SDK sends to the game and keeps it, so a host or a test can read it.
 */
package com.unity3d.player;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {
    /** Each kept message as {object, method, param}. */
    public static final List<String[]> messages = Collections.synchronizedList(new ArrayList<String[]>());

    public static void UnitySendMessage(String object, String method, String param) {
        Log.i("UnityPlayer", object + "." + method + "(" + param + ")");
        messages.add(new String[]{object, method, param});
    }
}
