/*
 * Runnable for one timing hit: it keeps a category, an interval in milliseconds as a primitive
 * long, a name and a label, and passes them in that order to Facade.Instance().trackTiming.
 */
package com.h.a.z.u;

class Facade4UnityTrackTimingTask implements Runnable {
    private final String category;
    private final long intervalInMilliseconds;
    private final String name;
    private final String label;

    Facade4UnityTrackTimingTask(String category, long intervalInMilliseconds, String name, String label) {
        this.category = category;
        this.intervalInMilliseconds = intervalInMilliseconds;
        this.name = name;
        this.label = label;
    }

    public void run() {
        Facade.Instance().trackTiming(category, intervalInMilliseconds,
                name, label);
    }
}
