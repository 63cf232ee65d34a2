package com.h.a.z.u.ad;

/**
 * Ads platform abstract interface class.
 *
 */
public interface IAd {
    public static enum AD_MODE {
        BANNER(1),


        INTERSTITIAL(2), NATIVE(3);
        private int mode;

        AD_MODE(int type) {
            mode = type;
        }

        public int getMode() {
            return mode;
        }

        public static AD_MODE valueOf(int type) {
            AD_MODE ret = INTERSTITIAL;
            switch (type) {
                case 1:
                    ret = BANNER;
                    break;

                case 3:
                    ret = NATIVE;
                    break;

                case 2:
                default:
                    ret = INTERSTITIAL;
                    break;
            }
            return ret;
        }

        @Override
        public String toString() {
            String s = "INTERSTITIAL";

            switch (mode) {
                case 1:
                    s = "BANNER";
                    break;

                case 3:
                    s = "NATIVE";
                    break;

                case 2:
                default:
                    s = "INTERSTITIAL";
                    break;
            }

            return s;
        }
    }

    public static enum AD_POS {

        LEFT_TOP(1),
        MIDDLE_TOP(2),
        RIGHT_TOP(3),
        LEFT_MIDDLE(4),
        MIDDLE_MIDDLE(5),
        RIGHT_MIDDLE(6),
        LEFT_BOTTOM(7),
        MIDDLE_BOTTOM(8),
        RIGHT_BOTTOM(9),
        GAME_START(100),
        GAME_PAUSE(101),
        GAME_PASSLEVEL(102),
        GAME_CUSTOM(103),
        GAME_EXIT(104);


        private int pos;

        AD_POS(int p) {
            pos = p;
        }

        public int getPos() {
            return pos;
        }

        public static AD_POS valueOf(int p) {
            AD_POS ret = LEFT_TOP;
            switch (p) {
                case 1:
                    ret = LEFT_TOP;
                    break;

                case 2:
                    ret = MIDDLE_TOP;
                    break;

                case 3:
                    ret = RIGHT_TOP;
                    break;

                case 4:
                    ret = LEFT_MIDDLE;
                    break;

                case 5:
                    ret = MIDDLE_MIDDLE;
                    break;

                case 6:
                    ret = RIGHT_MIDDLE;
                    break;

                case 7:
                    ret = LEFT_BOTTOM;
                    break;

                case 8:
                    ret = MIDDLE_BOTTOM;
                    break;

                case 9:
                    ret = RIGHT_BOTTOM;
                    break;

                case 100:
                    ret = GAME_START;
                    break;

                case 101:
                    ret = GAME_PAUSE;
                    break;

                case 102:
                    ret = GAME_PASSLEVEL;
                    break;

                case 103:
                    ret = GAME_CUSTOM;
                    break;

                case 104:
                    ret = GAME_EXIT;
                    break;
            }

            return ret;
        }

        @Override
        public String toString() {
            String s = "LEFT_TOP";
            switch (pos) {
                case 1:
                    s = "LEFT_TOP";
                    break;

                case 2:
                    s = "MIDDLE_TOP";
                    break;

                case 3:
                    s = "RIGHT_TOP";
                    break;

                case 4:
                    s = "LEFT_MIDDLE";
                    break;

                case 5:
                    s = "MIDDLE_MIDDLE";
                    break;

                case 6:
                    s = "RIGHT_MIDDLE";
                    break;

                case 7:
                    s = "LEFT_BOTTOM";
                    break;

                case 8:
                    s = "MIDDLE_BOTTOM";
                    break;

                case 9:
                    s = "RIGHT_BOTTOM";
                    break;

                case 100:
                    s = "GAME_START";
                    break;

                case 101:
                    s = "GAME_PAUSE";
                    break;

                case 102:
                    s = "GAME_PASSLEVEL";
                    break;

                case 103:
                    s = "GAME_CUSTOM";
                    break;

                case 104:
                    s = "GAME_EXIT";
                    break;
            }
            return s;
        }
    }

    public static enum BANNER_SIZE {
        /**
         * Automatic banner ad size.
         */
        AUTO(0),

        /**
         * Banner ad size.
         */
        BANNER(1),

        /**
         * Full banner ad size.
         */
        FULL_BANNER(2),

        /**
         * Large banner ad size.
         */
        LARGE_BANNER(3),

        /**
         * Leaderboard ad size.
         */
        LEADERBOARD(4),

        /**
         * Medium rectangle ad size.
         */
        MEDIUM_RECTANGLE(5),

        /**
         * Smart banner ad size.
         */
        SMART_BANNER(6),

        /**
         * Wide-skyscraper ad size.
         */
        WIDE_SKYSCRAPER(7);

        private int size;

        BANNER_SIZE(int s) {
            size = s;
        }

        public int getSize() {
            return size;
        }

        public static BANNER_SIZE valueOf(int s) {
            BANNER_SIZE s1 = AUTO;
            switch (s) {
                case 0:
                    s1 = AUTO;
                    break;
                case 1:
                    s1 = BANNER;
                    break;
                case 2:
                    s1 = FULL_BANNER;
                    break;
                case 3:
                    s1 = LARGE_BANNER;
                    break;
                case 4:
                    s1 = LEADERBOARD;
                    break;
                case 5:
                    s1 = MEDIUM_RECTANGLE;
                    break;
                case 6:
                    s1 = SMART_BANNER;
                    break;
                case 7:
                    s1 = WIDE_SKYSCRAPER;
                    break;

            }

            return s1;
        }

        @Override
        public String toString() {
            String s = "AUTO";

            switch (size) {
                case 0:
                    s = "AUTO";
                    break;
                case 1:
                    s = "BANNER";
                    break;
                case 2:
                    s = "FULL_BANNER";
                    break;
                case 3:
                    s = "LARGE_BANNER";
                    break;
                case 4:
                    s = "LEADERBOARD";
                    break;
                case 5:
                    s = "MEDIUM_RECTANGLE";
                    break;
                case 6:
                    s = "SMART_BANNER";
                    break;
                case 7:
                    s = "WIDE_SKYSCRAPER";
                    break;

            }

            return s;
        }
    }

    public static enum INTERSTITIAL_MODE {
        DISABLE(0), RANDOM(1), MY(2), ADMOB(3), CHARTBOOST(4), WEBVIEW(5), MYAD_FULL(6), MESSAGEBOX(7), HL_FRONT(8),
        SOLO_AD(9), ADCOLONY_VIDEO(10), CHARTBOOST_VIDEO(11), ADMOB_RECT(12), FACEBOOK(13);

        private int type;

        INTERSTITIAL_MODE(int t) {
            type = t;
        }

        public int getMode() {
            return type;
        }

        public static INTERSTITIAL_MODE valueOf(int t) {
            INTERSTITIAL_MODE ret = RANDOM;
            switch (t) {
                case 0:
                    ret = DISABLE;
                    break;

                case 2:
                    ret = MY;
                    break;

                case 3:
                    ret = ADMOB;
                    break;

                case 4:
                    ret = CHARTBOOST;
                    break;

                case 5:
                    ret = WEBVIEW;
                    break;

                case 6:
                    ret = MYAD_FULL;
                    break;

                case 7:
                    ret = MESSAGEBOX;
                    break;

                case 8:
                    ret = HL_FRONT;
                    break;

                case 9:
                    ret = SOLO_AD;
                    break;

                case 10:
                    ret = ADCOLONY_VIDEO;
                    break;

                case 11:
                    ret = CHARTBOOST_VIDEO;
                    break;

                case 12:
                    ret = ADMOB_RECT;
                    break;

                case 13:
                    ret = FACEBOOK;
                    break;


                case 1:
                default:
                    ret = RANDOM;
                    break;
            }


            return ret;
        }

        @Override
        public String toString() {
            String s = "RANDOM";
            switch (type) {
                case 0:
                    s = "DISABLE";
                    break;

                case 2:
                    s = "MY";
                    break;

                case 3:
                    s = "ADMOB";
                    break;

                case 4:
                    s = "CHARTBOOST";
                    break;

                case 5:
                    s = "WEBVIEW";
                    break;

                case 6:
                    s = "MYAD_FULL";
                    break;

                case 7:
                    s = "MESSAGEBOX";
                    break;

                case 8:
                    s = "HL_FRONT";
                    break;

                case 9:
                    s = "SOLO_AD";
                    break;

                case 10:
                    s = "ADCOLONY_VIDEO";
                    break;

                case 11:
                    s = "CHARTBOOST_VIDEO";
                    break;

                case 12:
                    s = "ADMOB_RECT";
                    break;

                case 13:
                    s = "FACEBOOK";
                    break;

                case 1:
                default:
                    s = "RANDOM";
                    break;
            }
            return s;
        }
    }

    /**
     * Showing a specific type of ad.
     * 1. BANNER: banner AD at the given position<br>
     * 2. INTERSTITIAL: full screen type AD <br>
     * 3. NATIVE: AD in Activity, The button or image with "AD" icon<br>
     */
    public void showAd(AD_MODE ad, AD_POS pos);

    /**
     * Show a type of ad with event listener
     */
    public void showAd(AD_MODE ad, AD_POS pos, IAdListener listener);

    /**
     * Hiding the specified type of ads.
     */
    public void hideAd(AD_MODE ad);
}
