/*
 * Checks language-code parsing: that the code class and its outer interface can each be
 * initialised first without failing, and that a bare "zh" is resolved by the default locale's
 * country.
 */
package com.h.a.z.u;

import static org.junit.Assert.*;

import com.h.a.z.u.IMyCloud.LANG_CODE;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Paths;
import java.util.Locale;

import org.junit.Test;

public class LangCodeTest {
    /**
     * Each call makes a new loader over target/classes whose parent is the platform loader, so the
     * project's classes load and run their static initialisers anew, apart from the copies the
     * test has already loaded.
     */
    private static Class<?> fresh(String name) throws Exception {
        URL classes = Paths.get("target/classes").toUri().toURL();
        return Class.forName(name, true, new URLClassLoader(new URL[] {classes}, ClassLoader.getPlatformClassLoader()));
    }

    @Test
    public void initialisedInEitherOrder() throws Exception {
        Object ja = fresh("com.h.a.z.u.IMyCloud$LANG_CODE").getMethod("parse", String.class).invoke(null, "ja");
        assertEquals("ja", String.valueOf(ja));
        assertNotNull(fresh("com.h.a.z.u.IMyCloud").getField("CODES").get(null));
    }

    @Test
    public void chineseByCountry() {
        Locale locale = Locale.getDefault();
        try {
            Locale.setDefault(Locale.CHINA);
            assertEquals(LANG_CODE.zh_CN, LANG_CODE.parse("zh"));
            assertEquals(LANG_CODE.zh_TW, LANG_CODE.parse("zh-TW"));
            Locale.setDefault(Locale.TAIWAN);
            assertEquals(LANG_CODE.zh_TW, LANG_CODE.parse("zh"));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
