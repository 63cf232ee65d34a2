/*
 * Runnable that replays a three-argument trackEvent on the Facade singleton; value is a boxed Long
 * and is passed on as it was given.
 */
package com.h.a.z.u;

class Facade4UnityTrackEventTask implements Runnable {
    private final String action;
    private final String label;
    private final Long value;

    Facade4UnityTrackEventTask(String action, String label, Long value) {
        this.action = action;
        this.label = label;
        this.value = value;
    }

    public void run() {
        Facade.Instance().trackEvent(action, label, value);
    }
}
