package com.h.a.z.u;

import com.h.a.z.u.u.UnityMassager;

class Facade4UnityClosure36 implements IMyCloud.OnSubmitListener {
    public void onResult(IMyCloud.SUBMIT_RESULT result) {
        if (result == IMyCloud.SUBMIT_RESULT.SUCCESS)
            UnityMassager.Send("OnHLCSubmitScoreSuccess", (new StringBuilder()).append(result.getType()).toString());
        else
            UnityMassager.Send("OnHLCSubmitScoreFailure", (new StringBuilder()).append(result.getType()).toString());
    }
}
