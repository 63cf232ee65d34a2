package com.h.a.z.u;

class Facade4UnityClosure33 implements Runnable {
    private final String network;
    private final String action;
    private final String target;

    Facade4UnityClosure33(String network, String action, String target) {
        this.network = network;
        this.action = action;
        this.target = target;
    }

    public void run() {
        Facade.Instance().trackSocial(network, action, target);
    }
}
