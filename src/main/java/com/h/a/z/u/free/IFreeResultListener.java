package com.h.a.z.u.free;

/**
 * Receives the free coins earned on the offer wall.
 */
public interface IFreeResultListener {
    public void onResult(int money);
}
