/*
 * Sends a mail-verification result to Unity as OnHLCVerifyMail, with "1" or "0".
 */
package com.h.a.z.u;

import com.h.a.z.u.u.UnityMessenger;

class Facade4UnityVerifyMailListener implements IMyCloud.OnVerifiedListener {
    public void onVerified(boolean checked) {
        UnityMessenger.Send("OnHLCVerifyMail", checked ? "1" : "0");
    }
}
