/*
 * Relays a data-load result through UnityMessenger as OnHLCGetNameSuccess with the data, or
 * OnHLCGetNameFailure with the message.
 */
package com.h.a.z.u;

import com.h.a.z.u.u.UnityMessenger;

class Facade4UnityNameListener implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMessenger.Send("OnHLCGetNameSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMessenger.Send("OnHLCGetNameFailure", msg);
    }
}
