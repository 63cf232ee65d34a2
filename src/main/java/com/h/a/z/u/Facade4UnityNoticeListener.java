/*
 * Relays a data-load result through UnityMessenger as OnHLCGetNoticeSuccess with the data, or
 * OnHLCGetNoticeFailure with the message.
 */
package com.h.a.z.u;

import com.h.a.z.u.u.UnityMessenger;

class Facade4UnityNoticeListener implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMessenger.Send("OnHLCGetNoticeSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMessenger.Send("OnHLCGetNoticeFailure", msg);
    }
}
