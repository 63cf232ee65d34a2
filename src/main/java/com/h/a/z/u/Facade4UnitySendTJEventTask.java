/*
 * Runnable that passes its stored event name to Facade.Instance().sendTJEvent, which forwards it
 * to the offer wall.
 */
package com.h.a.z.u;

class Facade4UnitySendTJEventTask implements Runnable {
    private final String eventName;

    Facade4UnitySendTJEventTask(String eventName) {
        this.eventName = eventName;
    }

    public void run() {
        Facade.Instance().sendTJEvent(eventName);
    }
}
