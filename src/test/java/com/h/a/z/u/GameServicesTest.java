/*
 * Robolectric tests for the game-services calls of Facade4Unity: sign-in state, leaderboards,
 * achievements and cloud save. Results are read from Unity messages or from the newest dialog's
 * message. The tests also show that calls made before SignIn keep nothing, and that with
 * HAS_GOOGLE_SERVICE off nothing is signed in or answered.
 */
package com.h.a.z.u;

import static com.h.a.z.u.Facade4Unity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.h.a.z.u.df.PluginConfig;
import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameServicesTest {
    @Before
    public void setUp() {
        Host.start();
    }

    /**
     * Idles the main looper so that a pending dialog is shown, then returns the newest dialog's
     * message text.
     */
    private static String dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Clears the log, asks for slot idx and returns the LoadFromCloud reply as JSON, or null when
     * none was logged; it reads Host.last without waiting.
     */
    private static JSONObject load(int idx) throws Exception {
        UnityPlayer.messages.clear();
        LoadFromCloud(idx);
        String p = Host.last("ActivityCallback");
        return p == null ? null : new JSONObject(p);
    }

    @Test
    public void signInAndOut() {
        assertFalse(HasAuthorised());
        SignIn();
        assertTrue(HasAuthorised());
        SignOut();
        assertFalse(HasAuthorised());
    }

    @Test
    public void leaderBoardsShowBestScore() {
        SignIn();
        // Scores of 5, 9 and 7 leave the board at 9, so a lower later score does not replace the
        // best one.
        SubmitScore("b", 5);
        SubmitScore("b", 9);
        SubmitScore("b", 7);
        ShowLeaderBoards("b");
        assertEquals("b: 9", dialog());
        ShowAllLeaderBoards();
        assertTrue(dialog().contains("b: 9"));
    }

    @Test
    public void achievementsLoadAndShow() throws Exception {
        SignIn();
        UnlockAchievement("u");
        RevealAchievement("u");
        RevealAchievement("r");
        IncrementAchievement("i", 2);
        IncrementAchievement("i", 3);
        LoadAchievements();
        // Three distinct ids come back: unlocked u has state 0 even after being revealed, revealed
        // r has state 1, and i, raised by 2 and then 3, has state 2 with 5 current steps.
        JSONArray a = new JSONArray(Host.await("OnLoadAchievementsComplete"));
        assertEquals(3, a.length());
        for (int i = 0; i < 3; i++) {
            JSONObject o = a.getJSONObject(i);
            String id = o.getString("id");
            assertEquals(id.equals("u") ? 0 : id.equals("r") ? 1 : 2, o.getInt("state"));
            assertEquals(id.equals("i") ? 5 : 0, o.getInt("curSteps"));
        }
        ShowAchievements();
        assertTrue(dialog().contains("r: 1"));
    }

    @Test
    public void cloudSaveAndLoad() throws Exception {
        SignIn();
        // Data that contains a quote survives the round trip, and an empty slot returns a reply
        // whose data is null.
        SaveToCloud(2, "a\"b");
        JSONObject o = load(2);
        assertEquals("LoadFromCloud", o.getString("event"));
        assertEquals(2, o.getInt("idx"));
        assertEquals("a\"b", o.getString("data"));
        assertTrue(load(3).isNull("data"));
    }

    @Test
    public void callsBeforeSignInKeepNothing() throws Exception {
        // Before SignIn, loading achievements gives an empty array and a slot load sends no reply.
        // After SignIn the earlier calls have left nothing behind: the array is still empty, slot
        // 1 has null data and the board shows null.
        SubmitScore("b", 5);
        UnlockAchievement("u");
        SaveToCloud(1, "d");
        LoadAchievements();
        assertEquals("[]", Host.await("OnLoadAchievementsComplete"));
        assertNull(load(1));
        SignIn();
        LoadAchievements();
        assertEquals("[]", Host.await("OnLoadAchievementsComplete"));
        assertTrue(load(1).isNull("data"));
        ShowLeaderBoards("b");
        assertEquals("b: null", dialog());
    }

    @Test
    public void hasGsOff() throws Exception {
        // The flag is static, so it is set before Host.start and restored in finally to keep the
        // other tests unaffected.
        PluginConfig.HAS_GOOGLE_SERVICE = false;
        try {
            Host.start();
            SignIn();
            assertFalse(HasAuthorised());
            LoadAchievements();
            assertNull(Host.last("OnLoadAchievementsComplete"));
            assertNull(load(0));
        } finally {
            PluginConfig.HAS_GOOGLE_SERVICE = true;
        }
    }
}
