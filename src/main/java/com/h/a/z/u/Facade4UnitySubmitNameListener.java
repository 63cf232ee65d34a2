/*
 * Reports a name-submit result to Unity: SUCCESS goes to the success message and any other result
 * to the failure one, both carrying getType() as text.
 */
package com.h.a.z.u;

import com.h.a.z.u.u.UnityMessenger;

class Facade4UnitySubmitNameListener implements IMyCloud.OnSubmitListener {
    public void onResult(IMyCloud.SUBMIT_RESULT result) {
        if (result == IMyCloud.SUBMIT_RESULT.SUCCESS)
            UnityMessenger.Send("OnHLCSubmitNameSuccess", result.getType() + "");
        else
            UnityMessenger.Send("OnHLCSubmitNameFailure", result.getType() + "");
    }
}
