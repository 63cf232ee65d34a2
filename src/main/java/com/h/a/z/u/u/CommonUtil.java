/*
 * Static helpers: an alert dialog that is built on the UI thread and reports clicks as JSON
 * through Facade.callback, a toast handed to PluginUtils, and a lenient string-to-int parse.
 */
package com.h.a.z.u.u;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.h.a.z.u.Facade;

public final class CommonUtil {

    /**
     * Shows a dialog with one button (btnOne) or, when btnOne is empty, two (btnLeft, btnRight).
     * The click reaches the game through Facade's callback listener as
     * {"event":"AlertDialog","button":"one"|"left"|"right"}.
     */
    public static void ShowAlertDialog(final String title, final String msg, final String btnOne,
                                       final String btnLeft, final String btnRight, final boolean cancelable) {
        // Facade.context() supplies the host activity, and runOnUiThread moves the dialog building
        // onto its UI thread whichever thread calls this.
        final Activity context = Facade.context();
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                        .setTitle(title).setMessage(msg).setCancelable(cancelable);
                // A null or empty btnOne selects the two-button form; for example "" with "No" and
                // "Yes" gives a negative No that reports left and a positive Yes that reports
                // right.
                if (btnOne != null && btnOne.length() > 0) {
                    builder.setNeutralButton(btnOne, click("one"));
                } else {
                    builder.setNegativeButton(btnLeft, click("left")).setPositiveButton(btnRight, click("right"));
                }
                builder.create().show();
            }
        });
    }

    /**
     * Builds one listener per button label and ignores the which argument, so only the captured
     * label tells the buttons apart.
     */
    private static DialogInterface.OnClickListener click(final String button) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Facade.Instance().callback("{\"event\":\"AlertDialog\",\"button\":\"" + button + "\"}");
            }
        };
    }

    public static void Toast(String msg, boolean isLong) {
        PluginUtils.toast(Facade.context(), msg, isLong);
    }

    /**
     * The number in s, or 0 where s is not one.
     */
    public static int str2Int(String s) {
        try {
            // trim lets " 3 " parse as 3; a null s, text that is not a number and values past int
            // range all throw inside the try and return 0.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
