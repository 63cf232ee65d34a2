/*
 * Relays a data-load result through UnityMessenger: data as OnHLCGetAllLeaderBoardsSuccess, a
 * failure message as OnHLCGetAllLeaderBoardsFailure.
 */
package com.h.a.z.u;

import com.h.a.z.u.u.UnityMessenger;

class Facade4UnityAllLeaderBoardsDataListener implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMessenger.Send("OnHLCGetAllLeaderBoardsSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMessenger.Send("OnHLCGetAllLeaderBoardsFailure", msg);
    }
}
