package com.h.a.z.u;

import com.h.a.z.u.u.UnityMassager;

class Facade4UnityClosure50 implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMassager.Send("OnHLCGetMSecTimeSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMassager.Send("OnHLCGetMSecTimeFailure", msg);
    }
}
