/*
 * Stand-in for vivo's ad SDK (UnifiedVivoRewardVideoAd): every request is filled with a plain
 * placeholder, a full-screen dialog of one solid colour, with no network and no video. Loading
 * reports onAdReady and onVideoCached; showing reports onAdShow and onVideoStart; a tap on the
 * placeholder reports onAdClick and closes it. The placeholder has no length to watch, so closing
 * it completes it: onVideoCompletion, onRewardVerify, then onAdClose. All events arrive on the
 * main thread.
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
                        if (mediaListener != null) {
                            mediaListener.onVideoCompletion();
                        }
                        if (listener != null) {
                            listener.onRewardVerify();
                            listener.onAdClose();
                        }
                    }
                });
                dialog.show();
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
