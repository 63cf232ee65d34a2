package com.h.a.z.u;

import com.h.a.z.u.u.UnityMassager;

class Facade4UnityClosure53 implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMassager.Send("OnHLCGetNameSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMassager.Send("OnHLCGetNameFailure", msg);
    }
}
