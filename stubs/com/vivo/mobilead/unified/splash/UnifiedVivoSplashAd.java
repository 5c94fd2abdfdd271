/*
 * Stand-in for vivo's ad SDK (UnifiedVivoSplashAd): every request is filled with a plain
 * placeholder view of one solid colour, with no network. Loading hands it over through onAdReady;
 * once the app puts it on screen it reports onAdShow and, after the splash time, onAdTimeOver; a
 * tap reports onAdClick and skips the rest of the time (onAdSkip). destroy() stops the countdown.
 * All events arrive on the main thread.
 */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;

public final class UnifiedVivoSplashAd {
    private static final long SPLASH_MILLIS = 3000L;

    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean finished;

    private final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            finish(false);
        }
    };

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (finished || activity == null) {
                    return;
                }
                View placeholder = new View(activity);
                placeholder.setBackgroundColor(Color.DKGRAY);
                placeholder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (finished) {
                            return;
                        }
                        if (listener != null) {
                            listener.onAdClick();
                        }
                        finish(true);
                    }
                });
                placeholder.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        if (finished) {
                            return;
                        }
                        if (listener != null) {
                            listener.onAdShow();
                        }
                        main.postDelayed(timeOver, SPLASH_MILLIS);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                if (listener != null) {
                    listener.onAdReady(placeholder);
                }
            }
        });
    }

    public void destroy() {
        finished = true;
        main.removeCallbacks(timeOver);
    }

    private void finish(boolean skipped) {
        if (finished) {
            return;
        }
        finished = true;
        main.removeCallbacks(timeOver);
        if (listener == null) {
            return;
        }
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }
}
