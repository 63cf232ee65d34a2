/*
 * Stand-in for the carrier billing service (not part of this build): no purchase can be paid
 * here, so every billing is answered unpaid.
 */
package com.h.a.z.u.f;

import android.app.Activity;

public class CarrierBilling {

    public static void pay(Activity activity, int billingId, int coinNum, String coinName, IPaymentResult result) {
        result.onFailure(billingId);
    }
}
