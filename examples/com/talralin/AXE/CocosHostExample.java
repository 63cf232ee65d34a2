/*
 * Drives the HelloCpp activity under Robolectric the way native game code would: it builds the
 * activity, then calls the static sendSms, moreGame and exitGame entry points, and prints the pay
 * callback, the URL in the more-games dialog's web view, and the exit dialog's message. After each
 * call the main looper is idled, so UI work those calls posted runs before the newest dialog is
 * read.
 */
package com.talralin.AXE;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Does the cocos2d-x game's part: starts HelloCpp, then calls sendSms, moreGame and exitGame as
 * the native game would, printing what comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CocosHostExample.NativeGame.class)
public class CocosHostExample {
    @Implements(HelloCpp.class)
    public static class NativeGame extends ShadowActivity {
        @Implementation
        protected static void nativePayCallback(int ret, int paramID) {
            System.out.println("nativePayCallback(" + ret + ", " + paramID + ")");
        }
    }

    @Test
    public void run() throws Exception {
        Robolectric.buildActivity(HelloCpp.class).setup();
        HelloCpp.sendSms(0);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        HelloCpp.moreGame();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog more = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("moreGame: " + shadowOf((WebView) shadowOf(more).getView()).getLastLoadedUrl());
        HelloCpp.exitGame();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("exitGame: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
