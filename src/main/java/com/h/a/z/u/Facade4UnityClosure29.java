package com.h.a.z.u;

class Facade4UnityClosure29 implements Runnable {
    private final String appScreen;

    Facade4UnityClosure29(String appScreen) {
        this.appScreen = appScreen;
    }

    public void run() {
        Facade.Instance().trackView(appScreen);
    }
}
