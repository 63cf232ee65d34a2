package com.h.a.z.u.ad;

/**
 * Ad event callbacks; args describe the ad (mode and position).
 */
public interface IAdListener {
    public void onAdShow(Object... args);

    public void onAdHide(Object... args);

    public void onAdFailed(Object... args);

    public void onAdClick(Object... args);
}
