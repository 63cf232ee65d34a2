/*
 * Checks the sizes of text bitmaps for lines, colour tags, wrapping and minimum height, read from
 * the static fields that Cocos2dxBitmap holds after each draw.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxBitmap2Test {
    private static int[] draw(String text, int maxWidth, int minHeight) {
        Cocos2dxBitmap2.createTextBitmap(text, "sans-serif", 20, maxWidth, minHeight);
        int w = Cocos2dxBitmap.width, h = Cocos2dxBitmap.height;
        // The pixel buffer holds four bytes per pixel.
        assertEquals(w * h * 4, Cocos2dxBitmap.pixels.length);
        return new int[]{w, h};
    }

    @Test
    public void sizesLinesTagsWrapAndMinHeight() {
        int[] one = draw("abcd", 0, 0);
        int line = one[1];
        assertTrue(line > 0);
        assertArrayEquals(new int[]{one[0], 2 * line}, draw("abcd\nab", 0, 0));
        assertArrayEquals(one, draw("ab[c:ff0000]cd", 0, 0));
        // A colour tag with an invalid colour is also left out of the width.
        assertArrayEquals(one, draw("ab[c:zzzzzz]cd", 0, 0));
        // A text made only of a tag still gets a width of 1.
        assertEquals(1, draw("[c:ff0000]", 0, 0)[0]);
        assertEquals(5 * line, draw("abcd", 0, 5 * line)[1]);
        int two = draw("aa", 0, 0)[0];
        // A width of two letters wraps five letters into three lines: 2, 2 and 1.
        int[] wrapped = draw("aaaaa", two, 0);
        assertTrue(wrapped[0] <= two);
        assertEquals(3 * line, wrapped[1]);
    }
}
