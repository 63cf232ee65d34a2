/*
 * Relays a data-load result through UnityMessenger as OnHLCGetExtraSuccess with the data, or
 * OnHLCGetExtraFailure with the message.
 */
package com.h.a.z.u;

import com.h.a.z.u.u.UnityMessenger;

class Facade4UnityExtraListener implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMessenger.Send("OnHLCGetExtraSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMessenger.Send("OnHLCGetExtraFailure", msg);
    }
}
