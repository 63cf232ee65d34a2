/*
 * Relays a data-load result through UnityMessenger: data as OnHLCGetLeaderBoardsCountSuccess, a
 * failure message as OnHLCGetLeaderBoardsCountFailure.
 */
package com.h.a.z.u;

import com.h.a.z.u.u.UnityMessenger;

class Facade4UnityLeaderBoardsCountListener implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMessenger.Send("OnHLCGetLeaderBoardsCountSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMessenger.Send("OnHLCGetLeaderBoardsCountFailure", msg);
    }
}
