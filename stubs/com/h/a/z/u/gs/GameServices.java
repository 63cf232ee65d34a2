// Stand-in for the platform game services (sign-in, leaderboards, achievements,
// cloud saves), whose real library is not available: keeps everything in memory.
package com.h.a.z.u.gs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.h.a.z.u.Facade;
import com.h.a.z.u.ICloudService;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class GameServices implements ICloudService {
    private Facade.ICallbackListener listener;
    private Activity activity;
    private boolean signedIn;
    private Map<String, Long> scores = new LinkedHashMap<String, Long>();
    private LinkedHashMap<String, AchievementItem> items = new LinkedHashMap<String, AchievementItem>();
    private Map<Integer, String> saves = new HashMap<Integer, String>();

    public GameServices(Facade.ICallbackListener listener) {
        this.listener = listener;
    }

    public boolean init(Activity activity) {
        this.activity = activity;
        return true;
    }

    public void signIn() {
        signedIn = true;
    }

    public void signOut() {
        signedIn = false;
    }

    public boolean hasAuthorised() {
        return signedIn;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void startResolutionForResult(Activity activity, int requestCode) {
    }

    public void submitScore(String leaderBoardId, long score) {
        Long best = scores.get(leaderBoardId);
        if (signedIn && (best == null || score > best)) {
            scores.put(leaderBoardId, score);
        }
    }

    public void showLeaderBoards(String leaderBoardId) {
        if (signedIn) {
            show(leaderBoardId, leaderBoardId + ": " + scores.get(leaderBoardId));
        }
    }

    public void showAllLeaderBoards() {
        if (signedIn) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, Long> e : scores.entrySet()) {
                sb.append(e.getKey()).append(": ").append(e.getValue()).append('\n');
            }
            show("Leaderboards", sb.toString());
        }
    }

    private AchievementItem item(String id) {
        AchievementItem a = items.get(id);
        if (a == null) {
            a = new AchievementItem();
            a.id = id;
            a.name = id;
            a.state = 2;
            items.put(id, a);
        }
        return a;
    }

    public void unlockAchievement(String achievementId) {
        if (signedIn) {
            item(achievementId).state = 0;
        }
    }

    public void revealAchievement(String achievementId) {
        if (signedIn) {
            AchievementItem a = item(achievementId);
            if (a.state != 0) {
                a.state = 1;
            }
        }
    }

    public void incrementAchievement(String achievementId, int step) {
        if (signedIn) {
            AchievementItem a = item(achievementId);
            a.type = 1;
            a.curSteps += step;
        }
    }

    public void showAchievements() {
        if (signedIn) {
            StringBuilder sb = new StringBuilder();
            for (AchievementItem a : items.values()) {
                sb.append(a.name).append(": ").append(a.state).append('\n');
            }
            show("Achievements", sb.toString());
        }
    }

    public void loadAchievements(OnAchievementLoadedListener listener) {
        listener.onAchievementsLoaded(signedIn ? items.values().toArray(new AchievementItem[0]) : new AchievementItem[0]);
    }

    public void saveToCloud(int index, String data) {
        if (signedIn) {
            saves.put(index, data);
        }
    }

    public void loadFromCloud(int index) {
        if (signedIn) {
            String data = saves.get(index);
            listener.callback("{\"event\":\"LoadFromCloud\",\"idx\":" + index + ",\"data\":"
                    + (data == null ? "null" : JSONObject.quote(data)) + "}");
        }
    }

    private void show(final String title, final String text) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                new AlertDialog.Builder(activity).setTitle(title).setMessage(text)
                        .setPositiveButton(android.R.string.ok, null).show();
            }
        });
    }
}
