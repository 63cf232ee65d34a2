package com.h.a.z.u;

class Facade4UnityClosure35 implements Runnable {
    private final String eventName;

    Facade4UnityClosure35(String eventName) {
        this.eventName = eventName;
    }

    public void run() {
        Facade.Instance().sendTJEvent(eventName);
    }
}
