// Stand-in for the ad networks: shows a plain placeholder banner or dialog.
package com.h.a.z.u.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PlaceholderAd implements IAd {
    private static final int[] H = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
    private static final int[] V = {Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM};

    private Activity activity;
    private View banner;
    private AD_POS bannerPos;
    private IAdListener bannerListener;
    private AlertDialog dialog;

    public PlaceholderAd(Activity activity) {
        this.activity = activity;
    }

    public void showAd(AD_MODE ad, AD_POS pos) {
        showAd(ad, pos, null);
    }

    public void showAd(final AD_MODE ad, final AD_POS pos, final IAdListener listener) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (ad == AD_MODE.BANNER) {
                    showBanner(pos, listener);
                } else {
                    showDialog(ad, pos, listener);
                }
            }
        });
    }

    public void hideAd(final AD_MODE ad) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                hide(ad);
            }
        });
    }

    private void hide(AD_MODE ad) {
        if (ad != AD_MODE.BANNER) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } else if (banner != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
            banner = null;
            if (bannerListener != null) {
                bannerListener.onAdHide(AD_MODE.BANNER, bannerPos);
            }
        }
    }

    private void showBanner(final AD_POS pos, final IAdListener l) {
        hide(AD_MODE.BANNER);
        TextView v = new TextView(activity);
        v.setText("AD");
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(0xFF1A237E);
        v.setPadding(24, 12, 24, 12);
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (l != null) {
                    l.onAdClick(AD_MODE.BANNER, pos);
                }
            }
        });
        int p = pos.getPos() - 1;
        int gravity = p < 9 ? H[p % 3] | V[p / 3] : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        int wrap = FrameLayout.LayoutParams.WRAP_CONTENT;
        activity.addContentView(v, new FrameLayout.LayoutParams(wrap, wrap, gravity));
        banner = v;
        bannerPos = pos;
        bannerListener = l;
        if (l != null) {
            l.onAdShow(AD_MODE.BANNER, pos);
        }
    }

    private void showDialog(final AD_MODE ad, final AD_POS pos, final IAdListener l) {
        hide(ad);
        dialog = new AlertDialog.Builder(activity).setTitle("AD").setMessage("Advertisement")
                .setPositiveButton("Open", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        if (l != null) {
                            l.onAdClick(ad, pos);
                        }
                    }
                })
                .setNegativeButton("Close", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface d) {
                        if (l != null) {
                            l.onAdHide(ad, pos);
                        }
                    }
                }).show();
        if (l != null) {
            l.onAdShow(ad, pos);
        }
    }
}
