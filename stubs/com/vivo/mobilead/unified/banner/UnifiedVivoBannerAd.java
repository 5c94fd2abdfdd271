/*
 * Stand-in for vivo's ad SDK (UnifiedVivoBannerAd): every request is filled with a plain
 * placeholder view of one solid colour, 60 dp high, with no network. Loading hands it over through
 * onAdReady in a frame that, as the SDK's banner view does, wraps it at that height; once the app
 * puts it on screen it reports onAdShow, and a tap reports onAdClick. The placeholder has no close
 * button, so it never reports onAdClose; destroy() silences it. All events arrive on the main
 * thread.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;

public final class UnifiedVivoBannerAd {
    private final Activity activity;
    private final UnifiedVivoBannerAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || activity == null) {
                    return;
                }
                View placeholder = new View(activity);
                placeholder.setBackgroundColor(Color.DKGRAY);
                placeholder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!destroyed && listener != null) {
                            listener.onAdClick();
                        }
                    }
                });
                placeholder.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        if (!destroyed && listener != null) {
                            listener.onAdShow();
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                FrameLayout banner = new FrameLayout(activity);
                banner.addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (60 * activity.getResources().getDisplayMetrics().density));
                if (listener != null) {
                    listener.onAdReady(banner);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
