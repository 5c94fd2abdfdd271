/*
 * Stand-in for vivo's ad SDK (UnifiedVivoNativeExpressAd): every request is filled with a plain
 * placeholder view (VivoNativeExpressView, one solid colour), with no network. Loading hands it
 * over through onAdReady; once the app puts it on screen it reports onAdShow, and a tap reports
 * onAdClick. destroy() silences it. All events arrive on the main thread.
 */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;

public final class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final UnifiedVivoNativeExpressAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (destroyed || activity == null) {
                return;
            }
            VivoNativeExpressView placeholder = new VivoNativeExpressView(activity);
            placeholder.setOnClickListener(v -> {
                if (!destroyed && listener != null) {
                    listener.onAdClick(placeholder);
                }
            });
            placeholder.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (!destroyed && listener != null) {
                        listener.onAdShow(placeholder);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            if (listener != null) {
                listener.onAdReady(placeholder);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
