/*
 * Tests HelloCpp's static game hooks and lifecycle on Robolectric, with its native pay callback
 * replaced by a shadow so no native library is needed. The shadow records each call and releases a
 * latch that the test waits on.
 */
package com.talralin.AXE;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.webkit.WebView;

import com.h.a.z.u.track.Analytics;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HelloCppTest.NativeGame.class)
public class HelloCppTest {
    /**
     * HelloCpp is an activity, so its shadow extends ShadowActivity; only nativePayCallback is
     * replaced.
     */
    @Implements(HelloCpp.class)
    public static class NativeGame extends ShadowActivity {
        static final CountDownLatch paid = new CountDownLatch(1);
        static volatile String call;

        @Implementation
        protected static void nativePayCallback(int ret, int paramID) {
            // Recorded as "ret,paramID,thread name".
            call = ret + "," + paramID + "," + Thread.currentThread().getName();
            paid.countDown();
        }
    }

    private ActivityController<HelloCpp> game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(HelloCpp.class).setup();
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void sendSmsReportsUnpaidOnGlThread() throws Exception {
        HelloCpp.sendSms(0);
        assertTrue(NativeGame.paid.await(5, TimeUnit.SECONDS));
        assertTrue(NativeGame.call.startsWith("0,0,"));
        // Cutting the "0,0," prefix leaves the thread name, which must differ from the test
        // thread's.
        assertNotEquals(Thread.currentThread().getName(), NativeGame.call.substring(4));
    }

    @Test
    public void musicMoreGameAndExit() {
        AudioManager am = (AudioManager) game.get().getSystemService(Context.AUDIO_SERVICE);
        am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // Music is expected to be closed in silent mode and not in normal mode.
        assertTrue(HelloCpp.needCloseMusic());
        am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        assertFalse(HelloCpp.needCloseMusic());
        HelloCpp.moreGame();
        // The more-games dialog holds a WebView loading the configured more URL, the same port and
        // /more path that HLCloudServer answers.
        WebView web = (WebView) shadowOf(dialog()).getView();
        assertEquals("http://localhost:18573/more", shadowOf(web).getLastLoadedUrl());
        HelloCpp.exitGame();
        assertEquals("Exit", shadowOf(dialog()).getTitle());
    }

    @Test
    public void lifecycleReachesFacade() {
        game.pause().stop();
        // After pause and stop the analytics session is expected to be closed, and starting again
        // reopens it.
        assertFalse(Analytics.sessionStarted);
        game.start();
        assertTrue(Analytics.sessionStarted);
        game.resume().pause().stop().destroy();
    }
}
