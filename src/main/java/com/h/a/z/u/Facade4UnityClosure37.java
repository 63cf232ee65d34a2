package com.h.a.z.u;

import com.h.a.z.u.u.UnityMassager;

class Facade4UnityClosure37 implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMassager.Send("OnHLCGetLeaderBoardsSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMassager.Send("OnHLCGetLeaderBoardsFailure", msg);
    }
}
