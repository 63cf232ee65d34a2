/*
 * Tests PluginUtils helpers on a Robolectric activity: hashing and language tags, store links for
 * rating, the storage root, network and phone info, toasts, dialogs and URL opening. Started
 * intents are read back from the shadow activity as "action package data".
 */
package com.h.a.z.u.u;

import static com.h.a.z.u.df.PluginConfig.*;
import static com.h.a.z.u.u.PluginUtils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.*;
import android.os.*;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PluginUtilsTest {
    private Activity act;

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Throws NullPointerException if no activity was started since the last read.
     */
    private String started() {
        Intent i = shadowOf(act).getNextStartedActivity();
        return i.getAction() + " " + i.getPackage() + " " + i.getDataString();
    }

    private String rateOn(String platform) {
        CONF_PLATFORM = platform;
        rate(act);
        // Drops the view action and puts "*" for the activity's package name, so expected strings
        // don't depend on it.
        return started().replace(Intent.ACTION_VIEW + " ", "").replace(act.getPackageName(), "*");
    }

    @Test
    public void md5AndLang() {
        // The standard MD5 test vector for "abc".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", md5("abc"));
        Locale old = Locale.getDefault();
        String got = "";
        for (Locale l : new Locale[]{Locale.CHINA, Locale.TAIWAN, Locale.US}) {
            Locale.setDefault(l);
            got += lang() + " ";
        }
        Locale.setDefault(old);
        assertEquals("zh-CN zh-TW en ", got);
    }

    @Test
    public void rateOpensInstalledStoreOrWebPage() {
        String platform = CONF_PLATFORM;
        try {
            // With no store app installed, rating is expected to open the web store page with no
            // target package; the platform picks Google or Amazon.
            assertEquals("null " + GOOGLE_URL + "*", rateOn("android"));
            assertEquals("null " + AMAZON_URL + "*", rateOn("amazon"));
            shadowOf(act.getPackageManager()).addPackage(GOOGLE_PLAY_PACKAGE_NAME);
            shadowOf(act.getPackageManager()).addPackage(AMAZON_PACKAGE_NAME);
            // Once the store packages exist, the intent targets the store app and uses its scheme.
            assertEquals(AMAZON_PACKAGE_NAME + " " + AMAZON_SCHEME + "*", rateOn("amazon"));
            assertEquals(GOOGLE_PLAY_PACKAGE_NAME + " " + GOOGLE_SCHEME + "*", rateOn("android"));
        } finally {
            // CONF_PLATFORM is static, so it is restored even when an assertion fails.
            CONF_PLATFORM = platform;
        }
    }

    @Test
    public void rootPathNetworkAndPhoneInfo() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With mounted external storage the folder name is appended under it and the folder is
        // created.
        String path = autoSetRootPath(act, "game");
        assertEquals(Environment.getExternalStorageDirectory() + "/game/", path);
        assertTrue(new File(path).isDirectory());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // Without external storage the root is the app's files directory, with no folder name
        // added.
        assertEquals(act.getFilesDir() + "/", autoSetRootPath(act, "game"));

        // Robolectric starts with a connected active network; clearing it makes the check false.
        assertTrue(isNetworkAvailable(act));
        shadowOf(act.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(isNetworkAvailable(act));

        ShadowTelephonyManager tm = shadowOf(act.getSystemService(TelephonyManager.class));
        tm.setDeviceId("3579");
        assertEquals("3579", getPhoneInfo(act).get("imei"));
        // An unset subscriber id is expected to come back as an empty string.
        assertEquals("", getPhoneInfo(act).get("imsi"));
        tm.setSubscriberId("46001");
        assertEquals("46001", getPhoneInfo(act).get("imsi"));
    }

    @Test
    public void toastAlertAndLoadUrl() throws Exception {
        toast(act, "now", false);
        assertEquals("now", ShadowToast.getTextOfLatestToast());
        // The toast is asked for from a background thread; the main looper is idled before the
        // check so that any work posted to it runs.
        Thread t = new Thread(() -> toast(act, "later", true));
        t.start();
        t.join(5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("later", ShadowToast.getTextOfLatestToast());
        alert(act, "T", "x", "y");
        // The strings after the title become the dialog's list items.
        assertEquals("[x, y]", Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
        loadUrl(act, "http://h/p");
        assertEquals(Intent.ACTION_VIEW + " null http://h/p", started());
    }
}
