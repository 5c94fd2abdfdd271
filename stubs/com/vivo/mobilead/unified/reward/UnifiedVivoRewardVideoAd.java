/*
 * Stand-in for vivo's ad SDK (UnifiedVivoRewardVideoAd): every request is filled with a plain
 * placeholder, a full-screen dialog of one solid colour, with no network and no video. Loading
 * reports onAdReady and onVideoCached; showing reports onAdShow and onVideoStart; a tap on the
 * placeholder reports onAdClick and closes it; closing it (back) before the end reports onAdClose
 * alone. The placeholder has no length to watch: a test plays the shown one to its end with
 * finishShownVideo() (onVideoCompletion and onRewardVerify, then it closes). All events arrive on
 * the main thread.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public final class UnifiedVivoRewardVideoAd {
    private final Activity activity;
    private final UnifiedVivoRewardVideoAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MediaListener mediaListener;
    private boolean loaded;
    /** The shown ad and its placeholder, while one shows. */
    private static UnifiedVivoRewardVideoAd shown;
    private static Dialog shownDialog;

    /** Test-only: the shown video plays to its end, earns its reward and closes. */
    public static void finishShownVideo() {
        UnifiedVivoRewardVideoAd ad = shown;
        if (ad == null) {
            return;
        }
        if (ad.mediaListener != null) {
            ad.mediaListener.onVideoCompletion();
        }
        if (ad.listener != null) {
            ad.listener.onRewardVerify();
        }
        shownDialog.dismiss();
    }

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        main.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (mediaListener != null) {
                    mediaListener.onVideoCached();
                }
                if (listener != null) {
                    listener.onAdReady();
                }
            }
        });
    }

    public void showAd(Activity activity) {
        final Activity host = activity != null ? activity : this.activity;
        main.post(new Runnable() {
            @Override
            public void run() {
                // Only a loaded ad is shown, once; a second show has nothing left to show.
                if (!loaded || host == null || host.isFinishing()) {
                    return;
                }
                loaded = false;
                final Dialog dialog = new Dialog(host, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                View placeholder = new View(host);
                placeholder.setBackgroundColor(Color.DKGRAY);
                placeholder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAdClick();
                        }
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(placeholder);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        shown = null;
                        shownDialog = null;
                        if (listener != null) {
                            listener.onAdClose();
                        }
                    }
                });
                dialog.show();
                shown = UnifiedVivoRewardVideoAd.this;
                shownDialog = dialog;
                if (listener != null) {
                    listener.onAdShow();
                }
                if (mediaListener != null) {
                    mediaListener.onVideoStart();
                }
            }
        });
    }
}
