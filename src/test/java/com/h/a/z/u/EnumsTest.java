/*
 * Robolectric tests for UnityMessenger's default target and for the IMyCloud and IAd enums. They
 * check that each numeric code maps back to its constant, that toString and name match, and how
 * parseString treats text that is not a number, null and padded input.
 */
package com.h.a.z.u;

import static org.junit.Assert.*;

import com.h.a.z.u.IMyCloud.*;
import com.h.a.z.u.ad.IAd.*;
import com.h.a.z.u.u.UnityMessenger;
import com.unity3d.player.UnityPlayer;

import java.util.function.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnumsTest {
    @Test
    public void unityMessengerSends() {
        // UnityPlayer.messages records each sent triple, and clearing it first keeps messages from
        // earlier tests out of the count.
        UnityPlayer.messages.clear();
        UnityMessenger.Send("M", "p");
        UnityMessenger.Send("Obj", "N", "q");
        // A null method is dropped inside Send, so only two messages arrive.
        UnityMessenger.Send(null, "dropped");
        assertEquals(2, UnityPlayer.messages.size());
        assertArrayEquals(new String[]{"FacadeListener", "M", "p"}, UnityPlayer.messages.get(0));
        assertArrayEquals(new String[]{"Obj", "N", "q"}, UnityPlayer.messages.get(1));
    }

    /**
     * For each constant, its code must map back through valueOf to the same instance, and toString
     * with hyphens turned into underscores must equal name().
     */
    private static <E extends Enum<E>> void check(E[] values, ToIntFunction<E> code, IntFunction<E> of) {
        for (E v : values) {
            assertSame(v, of.apply(code.applyAsInt(v)));
            assertEquals(v.name(), v.toString().replace('-', '_'));
        }
    }

    @Test
    public void valueOfAndToStringRoundTrip() {
        check(AD_MODE.values(), AD_MODE::getMode, AD_MODE::valueOf);
        check(AD_POS.values(), AD_POS::getPos, AD_POS::valueOf);
        check(BANNER_SIZE.values(), BANNER_SIZE::getSize, BANNER_SIZE::valueOf);
        check(INTERSTITIAL_MODE.values(), INTERSTITIAL_MODE::getMode, INTERSTITIAL_MODE::valueOf);
        check(CONTACT_TYPE.values(), CONTACT_TYPE::getType, CONTACT_TYPE::valueOf);
        check(SUBMIT_RESULT.values(), SUBMIT_RESULT::getType, SUBMIT_RESULT::valueOf);
        check(LANG_CODE.values(), LANG_CODE::getCode, LANG_CODE::valueOf);
    }

    @Test
    public void parseString() {
        // Text that is not a number maps to EMAIL and null maps to FAILURE, while surrounding
        // spaces are trimmed before parsing.
        assertSame(CONTACT_TYPE.EMAIL, CONTACT_TYPE.parseString("qq"));
        assertSame(CONTACT_TYPE.QQ, CONTACT_TYPE.parseString(" 3 "));
        assertSame(SUBMIT_RESULT.FAILURE, SUBMIT_RESULT.parseString(null));
        assertSame(SUBMIT_RESULT.DUPLICATE, SUBMIT_RESULT.parseString("-1"));
    }
}
