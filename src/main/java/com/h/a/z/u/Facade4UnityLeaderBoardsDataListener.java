/*
 * Relays a data-load result through UnityMessenger: data as OnHLCGetLeaderBoardsSuccess, a failure
 * message as OnHLCGetLeaderBoardsFailure.
 */
package com.h.a.z.u;

import com.h.a.z.u.u.UnityMessenger;

class Facade4UnityLeaderBoardsDataListener implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMessenger.Send("OnHLCGetLeaderBoardsSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMessenger.Send("OnHLCGetLeaderBoardsFailure", msg);
    }
}
