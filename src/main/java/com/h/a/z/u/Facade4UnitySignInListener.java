/*
 * Relays sign-in results to Unity: success sends the loaded data and failure sends the message,
 * under separate message names.
 */
package com.h.a.z.u;

import com.h.a.z.u.u.UnityMessenger;

class Facade4UnitySignInListener implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMessenger.Send("OnHLCSignInSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMessenger.Send("OnHLCSignInFailure", msg);
    }
}
