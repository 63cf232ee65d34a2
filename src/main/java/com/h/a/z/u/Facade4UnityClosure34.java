package com.h.a.z.u;

class Facade4UnityClosure34 implements Runnable {
    private final String category;
    private final long intervalInMilliseconds;
    private final String name;
    private final String label;

    Facade4UnityClosure34(String category, long intervalInMilliseconds, String name, String label) {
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
