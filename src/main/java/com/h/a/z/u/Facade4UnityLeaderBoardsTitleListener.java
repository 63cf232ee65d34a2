/*
 * Relays a data-load result through UnityMessenger: data as OnHLCGetLeaderBoardsTitlesSuccess, a
 * failure message as OnHLCGetLeaderBoardsTitlesFailure.
 */
package com.h.a.z.u;

import com.h.a.z.u.u.UnityMessenger;

class Facade4UnityLeaderBoardsTitleListener implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMessenger.Send("OnHLCGetLeaderBoardsTitlesSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMessenger.Send("OnHLCGetLeaderBoardsTitlesFailure", msg);
    }
}
