/*
 * Robolectric tests for the cloud calls of Facade4Unity against HLCloudServer, which is started
 * once per class. Each reply arrives as a Unity message and is read through ask, which clears the
 * log, runs the call and waits for the named message. The tests cover sign-in, scores and ranks,
 * board titles, the rank page in a WebView, feedback, mail, notices, sales, server time, extra
 * data, names, code checks, calls made before sign-in and failure codes.
 */
package com.h.a.z.u;

import static com.h.a.z.u.Facade4Unity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import com.h.a.z.u.cloud.HLCloudServer;
import com.h.a.z.u.df.PluginConfig;
import com.unity3d.player.UnityPlayer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HLCloudTest {
    private Activity activity;

    @BeforeClass
    public static void server() {
        HLCloudServer.start();
    }

    @Before
    public void setUp() {
        activity = Host.start();
    }

    /**
     * Clearing the log before the call lets await match only this call's reply, even when an
     * earlier test sent the same message.
     */
    private static String ask(Runnable call, String method) throws InterruptedException {
        UnityPlayer.messages.clear();
        call.run();
        return Host.await(method);
    }

    /**
     * Returns the sign-in success payload, which the tests then use as the user id.
     */
    private static String signIn(String account) throws InterruptedException {
        return ask(() -> SignInHLCloud(account), "OnHLCSignInSuccess");
    }

    private static String board(String id) throws InterruptedException {
        return ask(() -> RequestHLLeaderBoardsData(id, 0, 10), "OnHLCGetLeaderBoardsSuccess");
    }

    @Test
    public void signInSubmitAndRank() throws Exception {
        String uid = signIn("rank");
        assertEquals(uid, GetHLUID());
        // A first score of 50 reports 1 and a lower 40 reports -1; the board keeps 50 with an
        // empty name and extra x.
        assertEquals("1", ask(() -> SubmitHLScore("b", 50, "x"), "OnHLCSubmitScoreSuccess"));
        assertEquals("-1", ask(() -> SubmitHLScore("b", 40, "x"), "OnHLCSubmitScoreFailure"));
        assertTrue(board("b").contains("\"uid\":\"" + uid + "\",\"name\":\"\",\"score\":50,\"extra\":\"x\""));
        // The reply to this call is not awaited, so the loop polls the board up to 50 times, 20 ms
        // apart, until 70 appears.
        SubmitHLScore("b", 70);
        for (int i = 0; i < 50 && !board("b").contains(":70,"); i++) Thread.sleep(20);
        assertTrue(board("b").contains("\"score\":70"));
        // After two accepted scores from the same user, the board count is 1.
        assertEquals("1", ask(() -> RequestHLLeaderBoardsCount("b"), "OnHLCGetLeaderBoardsCountSuccess"));
        String all = ask(() -> RequestHLAllLeaderBoardsData(0, 10), "OnHLCGetAllLeaderBoardsSuccess");
        // The all-boards reply lists board1 as an empty array next to b.
        assertTrue(all, all.contains("\"b\":[{\"rank\":1") && all.contains("\"board1\":[]"));
    }

    @Test
    public void titles() throws Exception {
        assertEquals("High score", ask(() -> RequestHLLeaderBoardsTitle("board1", "en"), "OnHLCGetLeaderBoardsTitlesSuccess"));
        assertEquals("{\"board1\":\"High score\",\"board2\":\"Longest distance\"}",
                ask(() -> RequestHLAllLeaderBoardsTitles("en"), "OnHLCGetAllLeaderBoardsTitlesSuccess"));
    }

    @Test
    public void showBoards() throws Exception {
        // The rank page URL is built from appid and the signed-in uid; a board id is appended
        // URL-encoded, so "board 1" becomes board%201.
        String url = "http://localhost:18573/rank?appid=1001&uid=" + signIn("show");
        ShowHLLeaderBoards("board 1");
        assertEquals(url + "&board=board%201", loaded());
        ShowHLAllLeaderBoards();
        assertEquals(url, loaded());
    }

    private static String loaded() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return shadowOf((WebView) shadowOf(dialog).getView()).getLastLoadedUrl();
    }

    @Test
    public void feedback() throws Exception {
        assertEquals("1", ask(() -> FeedbackHLCloud(1, "a@b.c", "hi"), "OnHLCFeedbackSuccess"));
    }

    @Test
    public void mail() throws Exception {
        signIn("mail");
        // RequestHLMail(0, 1) returns only the first mail, with id 1.
        String mails = ask(() -> RequestHLMail(0, 1), "OnHLCGetMailSuccess");
        assertTrue(mails, mails.startsWith("[{\"id\":1,") && !mails.contains("\"id\":2"));
        // New mail is flagged until mails 1 and 2 have been verified, and after that the flag
        // reads 0.
        assertEquals("1", ask(() -> RequestHLHasNewMail(), "OnHLCHasNewMail"));
        assertEquals("1", ask(() -> VerifyHLMail(1), "OnHLCVerifyMail"));
        assertEquals("1", ask(() -> VerifyHLMail(2), "OnHLCVerifyMail"));
        assertEquals("0", ask(() -> RequestHLHasNewMail(), "OnHLCHasNewMail"));
    }

    @Test
    public void notice() throws Exception {
        assertTrue(ask(() -> RequestHLNotice(), "OnHLCGetNoticeSuccess").contains("Welcome"));
    }

    @Test
    public void sales() throws Exception {
        // The three-argument call with false returns the list that starts with the 100 coins item;
        // the newest dialog is kept so that the loop below can tell when the call with true opens
        // a new one.
        String data = ask(() -> RequestHLSales(0, 0, false), "OnHLCGetSalesSuccess");
        assertTrue(data, data.startsWith("[{\"id\":1,\"title\":\"100 coins\""));
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        String[] click = new String[1];
        // The click listener receives the chosen item's JSON, which here has id 3.
        SetOnHLSalesClick(msg -> click[0] = msg);
        assertTrue(ask(() -> RequestHLSales(1, true), "OnHLCGetSalesSuccess").contains("Starter pack"));
        // Polls up to 100 times, 20 ms apart, idling the main looper each time, until a new dialog
        // replaces the remembered one.
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == ad; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(click[0].contains("\"id\":3"));
        // Choosing item 0 starts a payment, which fails and reports the item id 3.
        assertEquals("3", Host.await("OnHLCSalesPaymentFailure"));
    }

    @Test
    public void time() throws Exception {
        long t = Long.parseLong(ask(() -> RequestHLMSecTime(), "OnHLCGetMSecTimeSuccess"));
        // The server time must be within one minute of the local clock.
        assertTrue(Math.abs(System.currentTimeMillis() - t) < 60000);
    }

    @Test
    public void extra() throws Exception {
        assertEquals("{\"bonus\":1}", ask(() -> RequestHLExtra(0), "OnHLCGetExtraSuccess"));
        assertEquals("double coins weekend", ask(() -> RequestHLExtra(1, "g"), "OnHLCGetExtraSuccess"));
    }

    @Test
    public void name() throws Exception {
        String uid = signIn("name");
        assertEquals(uid, ask(() -> RequestHLName(), "OnHLCGetNameSuccess"));
        assertEquals("1", ask(() -> SubmitHLName("N" + uid), "OnHLCSubmitNameSuccess"));
        assertEquals("N" + uid, ask(() -> RequestHLName(), "OnHLCGetNameSuccess"));
    }

    @Test
    public void verifyCode() throws Exception {
        // One code verifies and the other does not, reported as "1" and "0".
        assertEquals("1", ask(() -> VerifyHLCode("HL2026"), "OnHLCVerified"));
        assertEquals("0", ask(() -> VerifyHLCode("HL2025"), "OnHLCVerified"));
    }

    @Test
    public void notSignedIn() throws Exception {
        // Without a sign-in, the request calls fail with a code, and the submit and verify calls
        // report 0.
        assertEquals("10004", ask(() -> RequestHLMail(0, 10), "OnHLCGetMailFailure"));
        assertEquals("10004", ask(() -> RequestHLName(), "OnHLCGetNameFailure"));
        assertEquals("0", ask(() -> SubmitHLScore("b", 1, ""), "OnHLCSubmitScoreFailure"));
        assertEquals("0", ask(() -> SubmitHLName("x"), "OnHLCSubmitNameFailure"));
        assertEquals("0", ask(() -> VerifyHLMail(1), "OnHLCVerifyMail"));
        assertEquals("0", ask(() -> RequestHLHasNewMail(), "OnHLCHasNewMail"));
    }

    @Test
    public void failures() throws Exception {
        assertEquals("10003", ask(() -> RequestHLExtra(7), "OnHLCGetExtraFailure"));
        // The API URL is pointed at a missing path for one call and restored in finally, because
        // the static is shared with the other tests.
        String url = PluginConfig.CLOUD_API_URL;
        PluginConfig.CLOUD_API_URL = url + "none/";
        try {
            assertEquals("10002", ask(() -> RequestHLNotice(), "OnHLCGetNoticeFailure"));
        } finally {
            PluginConfig.CLOUD_API_URL = url;
        }
        // With no active network, sign-in fails with its own code and code verification reports 0.
        shadowOf((ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("10001", ask(() -> SignInHLCloud("x"), "OnHLCSignInFailure"));
        assertEquals("0", ask(() -> VerifyHLCode("HL2026"), "OnHLCVerified"));
    }
}
