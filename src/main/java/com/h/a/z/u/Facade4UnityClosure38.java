package com.h.a.z.u;

import com.h.a.z.u.u.UnityMassager;

class Facade4UnityClosure38 implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMassager.Send("OnHLCGetAllLeaderBoardsSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMassager.Send("OnHLCGetAllLeaderBoardsFailure", msg);
    }
}
