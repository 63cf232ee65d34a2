/*
 * Relays a data-load result through UnityMessenger as OnHLCGetMSecTimeSuccess with the data, or
 * OnHLCGetMSecTimeFailure with the message.
 */
package com.h.a.z.u;

import com.h.a.z.u.u.UnityMessenger;

class Facade4UnityMSecTimeListener implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMessenger.Send("OnHLCGetMSecTimeSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMessenger.Send("OnHLCGetMSecTimeFailure", msg);
    }
}
