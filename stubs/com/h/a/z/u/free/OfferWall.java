/*
 * Stand-in for the offer wall and its event tracking (not part of this build): a plain wall with
 * no offers, a coin balance kept in SharedPreferences (nothing is earned here), and the events
 * it is sent, kept in a list.
 */
package com.h.a.z.u.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfferWall {
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    private final Activity activity;
    private final SharedPreferences coins;

    public OfferWall(Activity activity) {
        this.activity = activity;
        coins = activity.getSharedPreferences("offerwall", Activity.MODE_PRIVATE);
    }

    public void show() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity).setTitle("Free coins")
                        .setMessage("No offers right now.").setPositiveButton("OK", null).show();
            }
        });
    }

    /**
     * The coins earned since the last call; the balance is then 0.
     */
    public synchronized int takeCoins() {
        int earned = coins.getInt("coins", 0);
        coins.edit().putInt("coins", 0).commit();
        return earned;
    }

    public void sendEvent(String action) {
        events.add(action);
    }
}
