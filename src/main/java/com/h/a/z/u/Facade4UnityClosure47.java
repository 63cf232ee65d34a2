package com.h.a.z.u;

import com.h.a.z.u.u.UnityMassager;

class Facade4UnityClosure47 implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMassager.Send("OnHLCGetNoticeSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMassager.Send("OnHLCGetNoticeFailure", msg);
    }
}
