package com.h.a.z.u.f;

/**
 * Billing outcome callbacks for one billing id.
 */
public interface IPaymentResult {
    public void onTimesOut(int billingId, Object... extras);

    public void onSuccess(int billingId, Object... extras);

    public void onFailure(int billingId, Object... extras);

    public void onCancel(int billingId, Object... extras);
}
