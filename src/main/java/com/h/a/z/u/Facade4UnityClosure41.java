package com.h.a.z.u;

import com.h.a.z.u.u.UnityMassager;

class Facade4UnityClosure41 implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMassager.Send("OnHLCGetAllLeaderBoardsTitlesSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMassager.Send("OnHLCGetAllLeaderBoardsTitlesFailure", msg);
    }
}
