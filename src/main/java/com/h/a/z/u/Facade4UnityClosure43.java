package com.h.a.z.u;

import com.h.a.z.u.u.UnityMassager;

class Facade4UnityClosure43 implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMassager.Send("OnHLCFeedbackSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMassager.Send("OnHLCFeedbackFailure", msg);
    }
}
