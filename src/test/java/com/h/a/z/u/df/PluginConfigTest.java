/*
 * Checks the static plugin configuration: loading the shipped config, decrypting encoded data from
 * a stream or a string, and packing one-character settings, which the tests change and then
 * restore.
 */
package com.h.a.z.u.df;

import static com.h.a.z.u.df.PluginConfig.*;
import static com.h.a.z.u.df.PluginConfig.SETTING_IDX.*;
import static org.junit.Assert.*;

import com.h.a.z.u.ad.IAd.INTERSTITIAL_MODE;

import java.io.ByteArrayInputStream;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PluginConfigTest {
    /**
     * CONF_SETTING is static and the tests change it, so its value is kept here and put back after
     * each test.
     */
    private final String setting = CONF_SETTING;

    @After
    public void restore() {
        CONF_SETTING = setting;
    }

    /**
     * Builds what decrypt is expected to read: the seed in byte 0, the payload length in byte 4,
     * bytes 1 to 3 zero, then each payload byte raised by the seed with byte wraparound, so with
     * seed 200 '{' (123) becomes 323, stored as 67.
     */
    private static byte[] encode(int seed, String plain) {
        byte[] p = plain.getBytes(), out = new byte[p.length + 5];
        out[0] = (byte) seed;
        out[4] = (byte) p.length;
        for (int i = 0; i < p.length; i++) out[i + 5] = (byte) (p[i] + seed);
        return out;
    }

    @Test
    public void loadReadsShippedConfig() {
        load(RuntimeEnvironment.getApplication());
        assertTrue(getConfData().startsWith("{\"appid\":1001,"));
        assertEquals(1001, CONF_APPID);
        assertEquals("http://localhost:18573/cloud/", CLOUD_API_URL);
        assertEquals("http://localhost:18573/more", CONF_MORE_URL);
        assertTrue(HAS_RANK && HAS_GOOGLE_SERVICE && HAS_PAYMENT);
    }

    @Test
    public void decryptStreamAndString() {
        String json = "{\"k\":\"v~\"}";
        assertEquals(json, decrypt(new ByteArrayInputStream(encode(200, json + " "))));
        // Seed 2 keeps every byte at or below 127 ('}' at 125 becomes 127), so the bytes survive
        // the trip through a String.
        assertEquals("{\"k\":1}", decrypt(new String(encode(2, "{\"k\":1}"))));
    }

    @Test
    public void settingsHoldDigitsAndLetters() {
        setSetting(CMB_TYPE, INTERSTITIAL_MODE.FACEBOOK);
        // The value 13 is stored as the letter 'd', so values above 9 still fit in one character.
        assertEquals('d', CONF_SETTING.charAt(10));
        assertEquals(13, getSetting(CMB_TYPE));
        setSetting(BANNER, INTERSTITIAL_MODE.ADMOB);
        assertEquals(3, getSetting(BANNER));
        CONF_SETTING = "5";
        assertEquals(5, getSetting(BANNER_TYPE));
    }
}
