/*
 * Stand-in for cocos2d-x's bitmap bridge (the engine is not part of this build): sContext is the
 * context fonts are loaded from, and nativeInitBitmapDC keeps the last bitmap it is handed in
 * place of the engine's native texture upload.
 */
package org.cocos2dx.lib;

import android.content.Context;

public class Cocos2dxBitmap {
    public static Context sContext;

    public static int width;
    public static int height;
    public static byte[] pixels;

    public static void nativeInitBitmapDC(int width, int height, byte[] pixels) {
        Cocos2dxBitmap.width = width;
        Cocos2dxBitmap.height = height;
        Cocos2dxBitmap.pixels = pixels;
    }
}
