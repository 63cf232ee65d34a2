package com.h.a.z.u;

import com.h.a.z.u.u.UnityMassager;

class Facade4UnityClosure40 implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMassager.Send("OnHLCGetLeaderBoardsTitlesSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMassager.Send("OnHLCGetLeaderBoardsTitlesFailure", msg);
    }
}
