package com.h.a.z.u;

import com.h.a.z.u.u.UnityMassager;

class Facade4UnityClosure39 implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMassager.Send("OnHLCGetLeaderBoardsCountSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMassager.Send("OnHLCGetLeaderBoardsCountFailure", msg);
    }
}
