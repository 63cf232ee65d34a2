package com.h.a.z.u;

import com.h.a.z.u.u.UnityMassager;

class Facade4UnityClosure44 implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMassager.Send("OnHLCGetMailSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMassager.Send("OnHLCGetMailFailure", msg);
    }
}
