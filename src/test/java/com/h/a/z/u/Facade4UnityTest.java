/*
 * Robolectric tests that drive the static Facade4Unity bridge inside the activity from
 * Host.start(). Results are read from the Unity messages Host records, from shadowed dialogs,
 * started intents and toasts, and from the Analytics and OfferWall recorders. setUp empties the
 * Analytics log and saves the PluginConfig statics that tests change, and tearDown restores them.
 * Ads, banners, billing, free coins, analytics, links, device data, sharing, dialogs and quitting
 * each get their own test.
 */
package com.h.a.z.u;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.f.CarrierBilling;
import com.h.a.z.u.f.IPaymentResult;
import com.h.a.z.u.free.OfferWall;
import com.h.a.z.u.track.Analytics;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Facade4UnityTest {
    @Implements(CarrierBilling.class)
    public static class PaidBilling {
        @Implementation
        public static void pay(Activity a, int id, int coinNum, String coinName, IPaymentResult r) {
            r.onSuccess(id);
        }
    }

    private Activity activity;
    /**
     * These fields hold CONF_SETTING and HAS_PAYMENT as they were before the test, because banner,
     * adFailsWhenOffOrDisabled and paidBilling change these statics.
     */
    private String setting;
    private boolean payment;

    @Before
    public void setUp() {
        Analytics.hits.clear();
        activity = Host.start();
        setting = PluginConfig.CONF_SETTING;
        payment = PluginConfig.HAS_PAYMENT;
    }

    @After
    public void tearDown() {
        PluginConfig.CONF_SETTING = setting;
        PluginConfig.HAS_PAYMENT = payment;
    }

    /**
     * Waits for the named message and then clears the log, so a later wait for the same method
     * cannot match this reply.
     */
    private static String got(String method) throws InterruptedException {
        String param = Host.await(method);
        UnityPlayer.messages.clear();
        return param;
    }

    /**
     * Runs pending main-looper work and returns the newest parameter for method, or null; it does
     * not wait, so it suits checks that a message never arrives.
     */
    private static String idleLast(String method) {
        shadowOf(Looper.getMainLooper()).idle();
        return Host.last(method);
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Clicks a button on the newest dialog, then idles the main looper so that work posted by the
     * listener is done before the next assertion.
     */
    private static void click(int button) {
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Returns the URL last loaded into the WebView that is shown as the newest dialog's view.
     */
    private static String loadedUrl() {
        return shadowOf((WebView) shadowOf(dialog()).getView()).getLastLoadedUrl();
    }

    @Test
    public void start() throws Exception {
        // Startup sends SdkInitSuccess with JSON whose fields must match the single getters, and
        // the last check shows that startup also leaves a dialog open.
        JSONObject x = new JSONObject(Host.await("SdkInitSuccess"));
        assertEquals("1001", x.getString("appid"));
        assertEquals(Facade4Unity.GetUniqueIdentifier(), x.getString("uid"));
        assertEquals(Facade4Unity.GetLangCode(), x.getString("lang"));
        assertEquals(Facade4Unity.GetCountryCode(), x.getString("country"));
        assertEquals("android", x.getString("platform"));
        assertEquals(1001, Facade4Unity.GetAppId());
        assertEquals("http://localhost:18573/more", Facade4Unity.GetProperty("moreurl"));
        assertEquals(1001, new JSONObject(Facade4Unity.GetConfData()).getInt("appid"));
        assertTrue(dialog().isShowing());
    }

    @Test
    public void adShowsHidesAndClicks() throws Exception {
        // Ad messages carry mode and position as "mode:pos", so mode 2 at position 103 comes back
        // as "2:103" for show, hide and click.
        Facade4Unity.ShowAd(2, 103);
        assertEquals("2:103", got("AdOnShow"));
        Facade4Unity.HideAd(2);
        assertEquals("2:103", got("AdOnHide"));
        Facade4Unity.ShowAd(2, 103);
        // Clicking the positive button of the ad dialog is reported as an ad click.
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("2:103", got("AdOnClick"));
        Facade4Unity.ShowInterstitial(102);
        // Interstitial messages carry a bracketed [mode, position] list instead, and position 102
        // reads GAME_PASSLEVEL.
        assertEquals("[INTERSTITIAL, GAME_PASSLEVEL]", got("OnInterstitialShow"));
    }

    @Test
    public void banner() throws Exception {
        // The BANNER setting is changed before the banner is shown, and tearDown puts CONF_SETTING
        // back afterwards.
        PluginConfig.setSetting(PluginConfig.SETTING_IDX.BANNER, IAd.INTERSTITIAL_MODE.RANDOM);
        // Position 8 is reported as MIDDLE_BOTTOM and position 2 as MIDDLE_TOP.
        Facade4Unity.ShowBanner(8);
        assertEquals("[BANNER, MIDDLE_BOTTOM]", got("OnBannerShow"));
        Facade4Unity.CloseBanner();
        assertEquals("[BANNER, MIDDLE_BOTTOM]", got("OnBannerHide"));
        Facade4Unity.ShowBanner(IAd.BANNER_SIZE.BANNER, 2);
        assertEquals("[BANNER, MIDDLE_TOP]", got("OnBannerShow"));
        // OnDestroy hides the banner that is still showing and reports its position.
        Facade4Unity.OnDestroy();
        assertEquals("[BANNER, MIDDLE_TOP]", got("OnBannerHide"));
    }

    @Test
    public void adFailsWhenOffOrDisabled() throws Exception {
        // With PAUSE_AD set to DISABLE, ShowAd at position 101 reports AdOnFailed, and ShowBanner
        // in this test fails as well.
        PluginConfig.setSetting(PluginConfig.SETTING_IDX.PAUSE_AD, IAd.INTERSTITIAL_MODE.DISABLE);
        Facade4Unity.ShowAd(2, 101);
        assertEquals("2:101", got("AdOnFailed"));
        Facade4Unity.ShowBanner(8);
        assertEquals("[BANNER, MIDDLE_BOTTOM]", got("OnBannerFailed"));
        // After SetAdEnabled(false), even position 103, which shows in adShowsHidesAndClicks,
        // fails and no AdOnShow is logged.
        Facade4Unity.SetAdEnabled(false);
        assertFalse(Facade4Unity.GetAdEnabled());
        Facade4Unity.ShowAd(2, 103);
        assertEquals("2:103", Host.await("AdOnFailed"));
        assertNull(Host.last("AdOnShow"));
    }

    @Test
    public void unpaidBilling() throws Exception {
        // Without the PaidBilling shadow the purchase of id 3 fails as "3:0" and is not recorded
        // as purchased.
        assertTrue(Facade4Unity.IsBillingSupported());
        assertEquals(0, Facade4Unity.GetPaymentType());
        Facade4Unity.DoBilling(3);
        assertEquals("3:0", Host.await("PaymentOnFailure"));
        assertFalse(Facade4Unity.IsBillingPurchased(3));
    }

    @Test
    @Config(shadows = PaidBilling.class)
    public void paidBilling() throws Exception {
        // The shadow reports success at once, so id 3 then counts as purchased and is the first
        // entry of PaymentJson's purchased array.
        Facade4Unity.DoBilling(3, 5, "gold");
        assertEquals("3:0", got("PaymentOnSuccess"));
        assertTrue(Facade4Unity.IsBillingPurchased(3));
        assertEquals(3, new JSONObject(Facade4Unity.PaymentJson()).getJSONArray("purchased").getInt(0));
        // With HAS_PAYMENT off, billing is unsupported and DoBilling(4) fails without recording a
        // purchase; tearDown restores the flag.
        PluginConfig.HAS_PAYMENT = false;
        assertFalse(Facade4Unity.IsBillingSupported());
        Facade4Unity.DoBilling(4);
        assertEquals("4:0", Host.last("PaymentOnFailure"));
        assertFalse(Facade4Unity.IsBillingPurchased(4));
    }

    @Test
    public void freeCoins() throws Exception {
        assertTrue(Facade4Unity.HasFreeCoin());
        Facade4Unity.ShowFreeCoin();
        assertEquals("Free coins", shadowOf(dialog()).getTitle());
        // Writing 30 coins to the offerwall preferences and resuming sends "30" to the game, and a
        // second resume sends nothing, so the same coins are not delivered twice.
        activity.getSharedPreferences("offerwall", 0).edit().putInt("coins", 30).commit();
        Facade4Unity.OnResume();
        assertEquals("30", got("GetFreeGoldSuccess"));
        Facade4Unity.OnResume();
        assertNull(idleLast("GetFreeGoldSuccess"));
        // OfferWall.events records each event name that is sent.
        Facade4Unity.SendTJEvent("level_up");
        assertTrue(OfferWall.events.contains("level_up"));
    }

    @Test
    public void analytics() {
        // Each call adds one pipe-joined hit to Analytics.hits: TrackEvent without a label logs
        // null in its place, TrackSocial("like", "net", "page") is logged with net before like,
        // and TrackTiming's category and name swap places.
        Facade4Unity.TrackView("menu");
        Facade4Unity.TrackEvent("ui", "tap", 1L);
        Facade4Unity.TrackEvent("ui", "tap", "play", 2L);
        Facade4Unity.TrackException("oops", true);
        Facade4Unity.TrackSocial("like", "net", "page");
        Facade4Unity.TrackTiming("load", 120, "boot", "cold");
        assertEquals(Arrays.asList("view|menu", "event|ui|tap|null|1", "event|ui|tap|play|2",
                "exception|oops|true", "social|net|like|page", "timing|boot|load|120|cold"), Analytics.hits);
        // OnStart and OnStop open and close the analytics session.
        Facade4Unity.OnStart();
        assertTrue(Analytics.sessionStarted);
        Facade4Unity.OnStop();
        assertFalse(Analytics.sessionStarted);
    }

    @Test
    public void moreGamesWebAndStore() {
        // ShowMoreGame(true) loads the more-games page into a WebView dialog, and false starts an
        // ACTION_VIEW intent for the same page.
        String more = "http://localhost:18573/more";
        assertTrue(Facade4Unity.IsHasMoreGame());
        assertEquals(more, Facade4Unity.GetMoreUrl());
        Facade4Unity.ShowMoreGame(true);
        assertEquals(more, loadedUrl());
        Facade4Unity.ShowMoreGame(false);
        Intent i = started();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(Uri.parse(more), i.getData());
        Facade4Unity.ShowInWebView("http://localhost:18573/x");
        assertEquals("http://localhost:18573/x", loadedUrl());
        // Without the store package installed, GotoGooglePlay opens the web store page; once it is
        // installed, the intent uses a market URI and is limited to that package.
        Facade4Unity.GotoGooglePlay();
        assertEquals("https://play.google.com/store/apps/details?id=com.talralin.AXE", started().getDataString());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).installPackage(store);
        Facade4Unity.GotoGooglePlay();
        i = started();
        assertEquals("market://details?id=com.talralin.AXE", i.getDataString());
        assertEquals("com.android.vending", i.getPackage());
    }

    @Test
    public void device() {
        // The country code is the SIM country in upper case, with the default locale's country
        // used when the SIM reports an empty string.
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimCountryIso("fr");
        assertEquals("FR", Facade4Unity.GetCountryCode());
        shadowOf(tm).setSimCountryIso("");
        assertEquals(Locale.getDefault().getCountry().toUpperCase(Locale.US), Facade4Unity.GetCountryCode());
        assertEquals(Locale.getDefault().getLanguage(), Facade4Unity.GetLangCode());
        // The unique identifier must be non-empty and the same on each call.
        String uid = Facade4Unity.GetUniqueIdentifier();
        assertFalse(uid.isEmpty());
        assertEquals(uid, Facade4Unity.GetUniqueIdentifier());
        // GetXData puts the given appid into its JSON as a string field.
        assertTrue(Facade4Unity.GetXData("7").contains("\"appid\":\"7\""));
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // IsMusicOn follows the ringer mode: silent gives false and normal gives true.
        am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        assertFalse(Facade4Unity.IsMusicOn());
        am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        assertTrue(Facade4Unity.IsMusicOn());
        // Once another package is installed, Boost must ask ActivityManager to kill that package's
        // background processes.
        PackageInfo other = new PackageInfo();
        other.packageName = "com.other.game";
        shadowOf(activity.getPackageManager()).installPackage(other);
        Facade4Unity.Boost();
        ActivityManager m = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("com.other.game", shadowOf(m).getBackgroundPackage());
    }

    @Test
    public void share() {
        // A plain share wraps an ACTION_SEND that carries the text inside a chooser.
        Facade4Unity.Share("t", "text", false);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text", send.getStringExtra(Intent.EXTRA_TEXT));
        // Share(true) attaches a non-empty PNG through EXTRA_STREAM, with the app label as subject
        // and the store page as text.
        Facade4Unity.Share(true);
        send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertEquals("AXE", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.talralin.AXE",
                send.getStringExtra(Intent.EXTRA_TEXT));
        Uri png = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(png.getPath()).length() > 0);
    }

    @Test
    public void dialogsAndToast() throws Exception {
        // A non-empty btnOne gives a neutral button that reports one, and an empty or null btnOne
        // falls back to left and right buttons.
        Facade4Unity.ShowAlertDialog("T", "M", "OK", "", "", true);
        click(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("{\"event\":\"AlertDialog\",\"button\":\"one\"}", got("ActivityCallback"));
        Facade4Unity.ShowAlertDialog("T", "M", "", "No", "Yes", false);
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("{\"event\":\"AlertDialog\",\"button\":\"left\"}", got("ActivityCallback"));
        Facade4Unity.ShowAlertDialog("T", "M", null, "No", "Yes", false);
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("{\"event\":\"AlertDialog\",\"button\":\"right\"}", got("ActivityCallback"));
        Facade4Unity.Toast("hi", false);
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quit() {
        // OnQuit returns true and opens an Exit dialog, and confirming the dialog finishes the
        // activity.
        Facade4Unity.OnPause();
        assertTrue(Facade4Unity.OnQuit());
        assertEquals("Exit", shadowOf(dialog()).getTitle());
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
