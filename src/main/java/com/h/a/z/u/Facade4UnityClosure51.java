package com.h.a.z.u;

import com.h.a.z.u.u.UnityMassager;

class Facade4UnityClosure51 implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMassager.Send("OnHLCGetExtraSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMassager.Send("OnHLCGetExtraFailure", msg);
    }
}
