/*
 * Push-notification entry points whose operations do nothing. The only real state is a custom-data
 * map and a shared Handler, and callbacks passed in are never stored or invoked.
 */
package com.h.a.z.u.umeng;

import android.app.Activity;
import android.os.Handler;

import java.util.HashMap;
import java.util.List;

/**
 * Push notification entry points; all operations are no-ops in this build.
 */
public final class UMengNotif {
    /**
     * new Handler() binds to the Looper of the thread that first initializes this class, and it
     * throws if that thread has no Looper.
     */
    public static Handler handler = new Handler();
    protected static final String TAG = "[UMengNotif]";

    public static void setOnNotifClickHandler(IOnUmengNotifClickHandler h) {
    }

    public static void onCreate(final Activity c) {
    }

    public static HashMap<String, String> getCustomData() {
        // Returns the shared map itself; nothing in this class fills it, so it stays empty unless
        // a caller adds entries.
        return customData;
    }

    private static final HashMap<String, String> customData = new HashMap<String, String>();

    public static void switchPush() {
    }

    public static void setMessageChannel(String value) {
    }

    public static void addTags(String tags) {
    }

    public static void deleteTags(
            String tags) {
    }

    public static void resetTags() {
    }

    /**
     * l is never called, so a caller waiting on getTags receives nothing.
     */
    public static void listTags(final IOnUmengListTags l) {
    }

    public static void addAlias(String alias) {
    }

    public static void removeAlias(String alias) {
    }

    public interface IOnUmengListTags {
        void getTags(List<String> tags);
    }

    public interface IOnUmengNotifClickHandler {
        void onClick(final String data);
    }
}
