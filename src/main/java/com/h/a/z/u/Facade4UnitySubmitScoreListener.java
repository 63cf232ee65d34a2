/*
 * Reports a score-submit result to Unity: SUCCESS goes to the success message and any other result
 * to the failure one, both carrying getType() as text.
 */
package com.h.a.z.u;

import com.h.a.z.u.u.UnityMessenger;

class Facade4UnitySubmitScoreListener implements IMyCloud.OnSubmitListener {
    public void onResult(IMyCloud.SUBMIT_RESULT result) {
        if (result == IMyCloud.SUBMIT_RESULT.SUCCESS)
            UnityMessenger.Send("OnHLCSubmitScoreSuccess", result.getType() + "");
        else
            UnityMessenger.Send("OnHLCSubmitScoreFailure", result.getType() + "");
    }
}
