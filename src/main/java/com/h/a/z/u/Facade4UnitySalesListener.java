/*
 * Relays a data-load result through UnityMessenger as OnHLCGetSalesSuccess with the data, or
 * OnHLCGetSalesFailure with the message.
 */
package com.h.a.z.u;

import com.h.a.z.u.u.UnityMessenger;

class Facade4UnitySalesListener implements IMyCloud.OnDataLoadedListener {
    public void onSuccess(String data) {
        UnityMessenger.Send("OnHLCGetSalesSuccess", data);
    }

    public void onFailure(String msg) {
        UnityMessenger.Send("OnHLCGetSalesFailure", msg);
    }
}
