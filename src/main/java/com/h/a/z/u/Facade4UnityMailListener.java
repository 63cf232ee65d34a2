/*
 * Relays a data-load result through UnityMessenger as OnHLCGetMailSuccess with the data, or
 * OnHLCGetMailFailure with the message.
 */
package com.h.a.z.u;

import com.h.a.z.u.u.UnityMessenger;

class Facade4UnityMailListener implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMessenger.Send("OnHLCGetMailSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMessenger.Send("OnHLCGetMailFailure", msg);
    }
}
