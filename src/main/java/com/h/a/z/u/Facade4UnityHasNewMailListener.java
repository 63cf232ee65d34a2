/*
 * Relays the check through UnityMessenger as OnHLCHasNewMail, with "1" for true and "0" for false.
 */
package com.h.a.z.u;

import com.h.a.z.u.u.UnityMessenger;

class Facade4UnityHasNewMailListener implements IMyCloud.OnVerifiedListener {
    public void onVerified(boolean checked) {
        UnityMessenger.Send("OnHLCHasNewMail", checked ? "1" : "0");
    }
}
