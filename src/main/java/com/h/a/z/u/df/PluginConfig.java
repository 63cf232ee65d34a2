package com.h.a.z.u.df;

import android.content.Context;

import com.h.a.z.u.SOMaster;
import com.h.a.z.u.ad.IAd;

import java.io.DataInputStream;
import java.io.InputStream;

import org.json.JSONObject;

public final class PluginConfig {
    /**
     * Google play app store URL scheme
     */
    public final static String GOOGLE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Amazon app store URL scheme
     */
    public final static String AMAZON_URL = "http://www.amazon.com/gp/mas/dl/android?s=";

    /**
     * Google play app store sc scheme
     */
    public final static String GOOGLE_SCHEME = "market://details?id=";

    /**
     * Amazon app store url scheme
     */
    public final static String AMAZON_SCHEME = "amzn://aps/android?p=";

    /**
     * Google play app store package name
     */
    public static final String GOOGLE_PLAY_PACKAGE_NAME = "com.android.vending";

    /**
     * Amazon play app store package name
     */
    public static final String AMAZON_PACKAGE_NAME = "com.amazon.venezia";

    public enum SETTING_IDX {
        /**
         * PUSH message setting
         */
        PUSH(0),

        /**
         * BANNER setting
         */
        BANNER(1),

        /**
         * app start AD
         */
        START_AD(2),

        /**
         * app pause timeout AD
         */
        PAUSE_AD(3),

        /**
         * game passed a level AD
         */
        PASSLEVEL_AD(4),

        /**
         * custom position AD <br>
         * calling the showAd(AD_MODE, AD_POS) function manually.
         */
        CUSTOM_AD(5),

        /**
         * free coin setting
         */
        FREECOIN(6),

        /**
         * AD click event report setting
         */
        AD_CLICK_EVENT(7),

        /**
         * PUSH click event report setting
         */
        PUSH_CLICK_EVENT(8),

        /**
         * Exit dialog AD
         */
        EXIT_AD(9),

        /**
         * CMB type setting
         */
        CMB_TYPE(10),

        /**
         * Banner AD show type
         */
        BANNER_TYPE(11);

        private int idx;

        SETTING_IDX(int i) {
            idx = i;
        }

        public int getIdx() {
            return idx;
        }
    }

    public enum INTERSTITIAL_MODE {

        /**
         * AD disabled
         */
        DISABLE(0),

        /**
         * Randomly chosen AD platform
         */
        RANDOM(1),

        /**
         * Own full AD view
         */
        MY(2),

        /**
         * AdMob Interstitial AD view
         */
        ADMOB(3),

        /**
         * Chartboost INTERSTITIAL AD view
         */
        CHARTBOOST(4),

        /**
         * WebView AD
         */
        WEBVIEW(5),

        /**
         * Own full-screen AD view
         */
        MYAD_FULL(6),

        /**
         * MessageBox AD view
         */
        MESSAGEBOX(7),

        /**
         * HL front AD view
         */
        HL_FRONT(8),
        ;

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

                case 1:
                default:
                    s = "RANDOM";
                    break;
            }
            return s;
        }
    }

    /**
     * connection timeout in millisecond
     */
    public static int LOAD_TIME_OUT = 30000;


    /**
     * app id
     */
    public static int CONF_APPID = 0;

    /**
     * platform name
     */
    public static String CONF_PLATFORM = "android";
    public static String CONF_SETTING = "2011111111000";

    /**
     * default Push URL
     */
    public static String CONF_PUSH_URL = "";

    /**
     * default More URL
     */
    public static String CONF_MORE_URL = "";

    /**
     * default Cloud api URL
     */
    public static String CLOUD_API_URL = "";

    /**
     * default Rank URL
     */
    public static String RANK_URL = "";

    /**
     * HL AD URL
     */
    public static String HLAD_URL = "";

    public static String GOOGLE_MARKET = "market://";
    public static String GOOGLE_MARKET_HTTPS = "https://play.google.com/store/apps/";

    public static boolean SHOW_MORE_IN_WEBVIEW = true;

    public static boolean HAS_CHK = false;

    public static String IO = "";

    public static boolean HAS_RANK = false;

    /**
     * google play Service reference enable
     */
    public static boolean HAS_GOOGLE_SERVICE = false;

    public static boolean HAS_PAYMENT = false;

    public static int PUSH_SLEEP_TIME = 86400;

    public static int REASK_PUSH_TIME = 86400 * 10;

    public static String GOOGLE_PLAY_STORE_PACKAGE = "com.android.vending";

    private static JSONObject confObj = null;

    private static String confData = null;


    /**
     * return true when already parsed cf
     */
    public static boolean hasInit() {
        return confObj != null;
    }

    /**
     * loading raw/cf file from the assets
     */
    public static void load(Context ctx) {
        if (confObj == null) {
            try {
                confData = decrypt(ctx.getApplicationContext().getAssets().open("raw/cf"));

                confObj = new JSONObject(confData);

                GOOGLE_MARKET = confObj.optString("market", GOOGLE_MARKET);
                GOOGLE_MARKET_HTTPS = confObj.optString("mk_http", GOOGLE_MARKET_HTTPS);
                GOOGLE_PLAY_STORE_PACKAGE = confObj.optString("ps_pkg_name", GOOGLE_PLAY_STORE_PACKAGE);

                LOAD_TIME_OUT = confObj.optInt("timeout", 60000);
                HAS_GOOGLE_SERVICE = confObj.optInt("has_gs", 0) == 1;
                CONF_PUSH_URL = confObj.optString("hp_url", CONF_PUSH_URL);
                CONF_PLATFORM = confObj.optString("platform", CONF_PLATFORM);
                CONF_APPID = confObj.optInt("appid", CONF_APPID);
                RANK_URL = confObj.optString("rank_url", RANK_URL);
                HLAD_URL = confObj.optString("hlad_url", HLAD_URL);
                CLOUD_API_URL = confObj.optString("cloud_url", CLOUD_API_URL);
                HAS_RANK = CLOUD_API_URL.toLowerCase().startsWith("http");
                CONF_MORE_URL = confObj.optString("moreurl", CONF_MORE_URL);
                SHOW_MORE_IN_WEBVIEW = confObj.optInt("more_in", 1) == 1;
                HAS_CHK = confObj.optInt("chk", 1) == 1;
                IO = confObj.optString("io", "");
                if (HAS_CHK) {
                    SOMaster.execute(ctx, "aa", new Class[]{Context.class, String.class}, new Object[]{ctx, IO});
                }
                if (confObj.has("payment")) {
                    HAS_PAYMENT = confObj.getInt("payment") != 0;
                }

                PUSH_SLEEP_TIME = confObj.optInt("sleep", PUSH_SLEEP_TIME);

                REASK_PUSH_TIME = confObj.optInt("reask", REASK_PUSH_TIME);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static String decrypt(InputStream indata) {
        String s = null;
        try {
            DataInputStream in = new DataInputStream(indata);
            int seed = in.read();
            int len = in.readInt();
            byte[] data = new byte[len];
            in.read(data);
            int n = data.length;
            for (int i = 0; i < n; i++) {
                int a = data[i];
                if (a + seed <= 0xFF || a < 128) a -= seed;
                data[i] = (byte) a;
            }
            in.close();
            s = new String(data);
            s = s.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Decrypts a string whose first byte is the seed, followed by a
     * four byte header and the encrypted data.
     */
    public static String decrypt(String indata) {
        String s = null;
        try {
            byte indata1[] = indata.getBytes();
            int seed = indata1[0];
            byte[] data = new byte[indata1.length - 5];

            int n = data.length;
            for (int i = 0; i < n; i++) {
                int a = indata1[i + 5];
                if (a + seed <= 0xFF || a < 128) a -= seed;
                data[i] = (byte) a;
            }
            s = new String(data);
            s = s.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * parsed cf object
     */
    public static JSONObject getConfObject() {
        return confObj;
    }

    /**
     * decrypted cf string
     */
    public static String getConfData() {
        return confData;
    }


    /**
     * get custom setting value
     *
     * @param idx SETTING_IDX enumarate object
     */
    public static int getSetting(SETTING_IDX idx) {
        byte cfg[] = CONF_SETTING.getBytes();

        int index = idx.getIdx();
        if (index >= cfg.length) index = 0;


        int ret = cfg[index];
        if (ret >= 'a') ret -= 87;
        else ret -= 48;
        return ret;
    }

    /**
     * setting custom value
     *
     * @param idx         SETTING_IDX enumerate object
     * @param mode INTERSTITIAL_MODE object
     */
    public static void setSetting(SETTING_IDX idx, IAd.INTERSTITIAL_MODE mode) {
        byte cfg[] = CONF_SETTING.getBytes();
        int index = idx.getIdx();
        int m = mode.getMode();
        if (index >= cfg.length) index = 0;

        byte a = (byte) m;
        if (a < 0xa) a += '0';
        else a += 87;

        cfg[index] = a;
        CONF_SETTING = new String(cfg).trim();
    }
}
