package com.h.a.z.u;

import com.h.a.z.u.u.UnityMassager;

class Facade4UnityClosure45 implements IMyCloud.OnVerifiedListener {
    public void onVerified(boolean checked) {
        UnityMassager.Send("OnHLCHasNewMail", checked ? "1" : "0");
    }
}
