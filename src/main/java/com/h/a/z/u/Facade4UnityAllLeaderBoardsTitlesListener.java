/*
 * Relays a data-load result through UnityMessenger: data as OnHLCGetAllLeaderBoardsTitlesSuccess,
 * a failure message as OnHLCGetAllLeaderBoardsTitlesFailure.
 */
package com.h.a.z.u;

import com.h.a.z.u.u.UnityMessenger;

class Facade4UnityAllLeaderBoardsTitlesListener implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMessenger.Send("OnHLCGetAllLeaderBoardsTitlesSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMessenger.Send("OnHLCGetAllLeaderBoardsTitlesFailure", msg);
    }
}
