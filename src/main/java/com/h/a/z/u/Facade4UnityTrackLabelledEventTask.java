/*
 * Runnable that keeps a category, action, label and boxed Long value, and hands all four, in that
 * order, to the four-argument Facade.Instance().trackEvent overload when run.
 */
package com.h.a.z.u;

class Facade4UnityTrackLabelledEventTask implements Runnable {
    private final String category;
    private final String action;
    private final String label;
    private final Long value;

    Facade4UnityTrackLabelledEventTask(String category, String action, String label, Long value) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
    }

    public void run() {
        Facade.Instance().trackEvent(category, action, label, value);
    }
}
