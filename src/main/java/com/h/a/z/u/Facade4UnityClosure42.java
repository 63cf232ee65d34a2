package com.h.a.z.u;

import com.h.a.z.u.u.UnityMassager;

class Facade4UnityClosure42 implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMassager.Send("OnHLCSignInSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMassager.Send("OnHLCSignInFailure", msg);
    }
}
