/*
 * Relays a data-load result through UnityMessenger as OnHLCFeedbackSuccess with the data, or
 * OnHLCFeedbackFailure with the message.
 */
package com.h.a.z.u;

import com.h.a.z.u.u.UnityMessenger;

class Facade4UnityFeedbackListener implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMessenger.Send("OnHLCFeedbackSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMessenger.Send("OnHLCFeedbackFailure", msg);
    }
}
