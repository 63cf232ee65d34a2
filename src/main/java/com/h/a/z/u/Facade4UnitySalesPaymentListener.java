/*
 * Relays each payment outcome through UnityMessenger as OnHLCSalesPaymentTimeout, Success, Failure
 * or Cancel. Only the id is sent, as a decimal string, so 7 becomes "7"; the extras are dropped.
 */
package com.h.a.z.u;

import com.h.a.z.u.f.IPaymentResult;
import com.h.a.z.u.u.UnityMessenger;

class Facade4UnitySalesPaymentListener implements IPaymentResult {
    public void onTimesOut(int code, Object... args) {
        UnityMessenger.Send("OnHLCSalesPaymentTimeout", "" + code);
    }

    public void onSuccess(int code, Object... args) {
        UnityMessenger.Send("OnHLCSalesPaymentSuccess", "" + code);
    }

    public void onFailure(int code, Object... args) {
        UnityMessenger.Send("OnHLCSalesPaymentFailure", "" + code);
    }

    public void onCancel(int code, Object... args) {
        UnityMessenger.Send("OnHLCSalesPaymentCancel", "" + code);
    }
}
