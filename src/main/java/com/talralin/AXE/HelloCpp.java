/*
 * Cocos2d-x activity that bridges the native game library and the Facade SDK. Native code calls
 * the static methods to bill, quit or show more games, and these run on the UI thread through the
 * instance stored in onCreate. Payment outcomes arrive through IPaymentResult, are reduced to 1 or
 * 0, and go back to native code on the GL thread. Lifecycle callbacks are forwarded to Facade
 * after the superclass has handled them.
 */
package com.talralin.AXE;

import android.app.Activity;
import android.os.Bundle;

import com.h.a.z.u.Facade;
import com.h.a.z.u.f.IPaymentResult;

import org.cocos2dx.lib.Cocos2dxActivity;

public class HelloCpp extends Cocos2dxActivity implements Facade.ICallbackListener, IPaymentResult {
    /**
     * Set in onCreate, and the static helpers dereference it, so they must not be called before
     * the activity is created.
     */
    static HelloCpp instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        Facade.Instance().onCreate(instance, this);
    }

    static {
        // Loads the native library during class initialization, before any native method can be
        // called.
        System.loadLibrary("hellocpp");
    }

    public static boolean needCloseMusic() {
        return !Facade.Instance().isMusicOn();
    }

    static native void nativeInitMusic(boolean needClose);

    static native void nativePayCallback(int ret, int paramID);

    public static void sendSms(final int paramID) {
        instance.runOnUiThread(new Runnable() {

            public void run() {
                Facade.Instance().setPaymentCallback(instance);
                // Native payment ids are zero-based and Facade ids are one-based: native id 0 is
                // billed as 1 here, and callPaymentResult subtracts 1 on the way back.
                Facade.Instance().doBilling(paramID + 1, 1, "");
            }
        });
    }

    public static void callPaymentResult(boolean success, final int paramID) {
        final int ret = success ? 1 : 0;
        // The result is handed to the GL thread rather than calling native code from the thread
        // that reported it.
        instance.runOnGLThread(new Runnable() {

            public void run() {
                nativePayCallback(ret, paramID - 1);
            }
        });
    }

    public static void exitGame() {
        instance.runOnUiThread(new Runnable() {
            public void run() {
                Facade.Instance().onQuit();
            }
        });
    }

    public static boolean hasMoreGameBtn() {
        return true;
    }

    public static void moreGame() {
        if (hasMoreGameBtn()) {
            Facade.Instance().showMoreGame();
        }
    }

    @Override
    public void callback(String msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Facade.Instance().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Facade.Instance().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cast makes null select the Activity overload of onResume.
        Facade.Instance().onResume((Activity) null);
    }

    @Override
    public void onStop() {
        super.onStop();
        Facade.Instance().onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        Facade.Instance().onStart();
    }

    @Override
    public void onFailure(int id, Object... args) {
        // Failure, timeout and cancel all report 0 to native code; only onSuccess reports 1.
        callPaymentResult(false, id);
    }

    @Override
    public void onSuccess(int id, Object... args) {
        callPaymentResult(true, id);
    }

    @Override
    public void onTimesOut(int id, Object... args) {
        callPaymentResult(false, id);
    }

    @Override
    public void onCancel(int id, Object... args) {
        callPaymentResult(false, id);
    }
}
