/*
 * Runnable that passes its network, action and target to Facade.Instance().trackSocial in that
 * order, unchanged, each time it runs.
 */
package com.h.a.z.u;

class Facade4UnityTrackSocialTask implements Runnable {
    private final String network;
    private final String action;
    private final String target;

    Facade4UnityTrackSocialTask(String network, String action, String target) {
        this.network = network;
        this.action = action;
        this.target = target;
    }

    public void run() {
        Facade.Instance().trackSocial(network, action, target);
    }
}
