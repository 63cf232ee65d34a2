/*
 * Sends a code-verification result to Unity as OnHLCVerified, with "1" or "0".
 */
package com.h.a.z.u;

import com.h.a.z.u.u.UnityMessenger;

class Facade4UnityVerifyCodeListener implements IMyCloud.OnVerifiedListener {
    public void onVerified(boolean checked) {
        UnityMessenger.Send("OnHLCVerified", checked ? "1" : "0");
    }
}
