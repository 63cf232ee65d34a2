package com.h.a.z.u;

import com.h.a.z.u.u.UnityMassager;

class Facade4UnityClosure48 implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMassager.Send("OnHLCGetSalesSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMassager.Send("OnHLCGetSalesFailure", msg);
    }
}
