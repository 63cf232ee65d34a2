/*
 * Runnable that reports one screen view by passing appScreen to Facade.Instance().trackView.
 */
package com.h.a.z.u;

class Facade4UnityTrackViewTask implements Runnable {
    private final String appScreen;

    Facade4UnityTrackViewTask(String appScreen) {
        this.appScreen = appScreen;
    }

    public void run() {
        Facade.Instance().trackView(appScreen);
    }
}
