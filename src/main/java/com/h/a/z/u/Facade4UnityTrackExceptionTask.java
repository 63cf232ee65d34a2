/*
 * Runnable that hands an exception description and its fatal flag to
 * Facade.Instance().trackException each time it runs.
 */
package com.h.a.z.u;

class Facade4UnityTrackExceptionTask implements Runnable {
    private final String description;
    private final boolean fatal;

    Facade4UnityTrackExceptionTask(String description, boolean fatal) {
        this.description = description;
        this.fatal = fatal;
    }

    public void run() {
        Facade.Instance().trackException(description, fatal);
    }
}
