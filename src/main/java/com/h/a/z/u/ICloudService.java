/*
 * Declares a game-service contract covering Activity-bound init, sign-in state, leaderboard
 * scores, achievements and indexed cloud save slots; achievement lists come back through
 * OnAchievementLoadedListener.
 */
package com.h.a.z.u;

import android.app.Activity;
import android.content.Intent;

public interface ICloudService {
    interface OnAchievementLoadedListener {
        void onAchievementsLoaded(AchievementItem[] achievements);
    }

    /**
     * A plain data holder whose text fields start as empty strings rather than null, and whose
     * numbers start at zero.
     */
    final class AchievementItem {
        public String id = "";   // 成就ID
        public String desc = ""; // 成就描述
        public String name = ""; // 成就名称
        public int type = 0; 	 // 成就类型
        public int state = 0; 	 // 成就状态
        public int curSteps = 0; // 成就当前的步数
        public int totalSteps = 0;// 成就需要的总步数
        public String revealedIcon = ""; // 隐藏时显示的图标
        public String unlockIcon = "";   // 解锁时显示的图标
    }

    int RC_RESOLVE = 9001;
    int RC_UNUSED = 9002;
    /**
     * Apart from NONE and ALL, each flag is a distinct bit, so flags can be combined with bitwise
     * OR.
     */
    int CLIENT_NONE = 0;
    int CLIENT_GAMES = 0x01;
    int CLIENT_PLUS = 0x02;
    int CLIENT_APPSTATE = 0x04;
    int CLIENT_PLUSPROFILE = 0x08;
    /**
     * ALL is GAMES, PLUS and APPSTATE combined (1|2|4 = 7); PLUSPROFILE (8) is not included.
     */
    int CLIENT_ALL = 0x07;

    boolean init(Activity activity);

    void signIn();

    void signOut();

    boolean hasAuthorised();

    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void startResolutionForResult(Activity activity, int requestCode);

    void submitScore(String leaderBoardId, long score);

    void showLeaderBoards(String leaderBoardId);

    void showAllLeaderBoards();

    void unlockAchievement(String achievementId);

    void revealAchievement(String achievementId);

    void incrementAchievement(String achievementId, int step);

    void showAchievements();

    void loadAchievements(OnAchievementLoadedListener listener);

    void saveToCloud(int index, String data);

    void loadFromCloud(int index);
}
