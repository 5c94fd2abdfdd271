/*
 * Receives Vivo media callbacks and reports playback errors to an AdEventListener held through a
 * weak reference. Only onVideoError acts: cached, completion, pause, play and start return without
 * effect for every variant. The variant code is checked, but both branches of the error handling
 * are identical, so it changes nothing. The private per-variant methods have empty bodies.
 */
package bralatro;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

import app.ads.api.AdEventListener;

import app.ads.errors.AdPlayError;

import java.lang.ref.WeakReference;

import Nd.s;

public final class VivoVideoListener implements MediaListener {
    /**
     * Holds the AdEventListener, not the ad, despite its name; it may be null, in which case
     * errors are not reported.
     */
    public final WeakReference adRef;
    /**
     * Set at construction; 1 and every other value lead to the same behavior in each callback.
     */
    public final int variant;

    public VivoVideoListener(int variant, WeakReference adRef) {
        this.variant = variant;
        this.adRef = adRef;
    }

    /**
     * Empty bodies; no callback in this class calls them.
     */
    private final void onCachedVariant0() {
    }

    private final void onCachedVariant1() {
    }

    private final void onCompletionVariant0() {
    }

    private final void onCompletionVariant1() {
    }

    private final void onPauseVariant0() {
    }

    private final void onPauseVariant1() {
    }

    private final void onPlayVariant0() {
    }

    private final void onPlayVariant1() {
    }

    private final void onStartVariant0() {
    }

    private final void onStartVariant1() {
    }

    @Override
    public final void onVideoCached() {
        // No action for any variant; the switch only repeats the per-variant shape of the other
        // callbacks.
        int i = this.variant;
        switch (i) {
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onVideoCompletion() {
        int i = this.variant;
        switch (i) {
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onVideoError(VivoAdError vivoAdError) {
        int i;
        int variant = this.variant;
        // Both branches below are identical, so any change to the error mapping has to be made in
        // both.
        switch (variant) {
            case 1: {
                s.f(vivoAdError, "error");
                WeakReference weakReference = this.adRef;
                if (weakReference != null) {
                    AdEventListener adEventListener = (AdEventListener) weakReference.get();
                    if (adEventListener != null) {
                        int code = vivoAdError.getCode();
                        String msg = vivoAdError.getMsg();
                        // Three codes get their own AdPlayError category (402124 gives 1, 402113
                        // gives 2, 40120009 gives 3), and anything else is 4. For example, code
                        // 402113 with message m produces AdPlayError(2, "402113, m").
                        if (code == 402113) {
                            i = 2;
                        } else if (code == 402124) {
                            i = 1;
                        } else if (code == 40120009) {
                            i = 3;
                        } else {
                            i = 4;
                        }
                        // The error goes to setDelegate and the method returns. A null reference
                        // or a collected listener skips reporting entirely.
                        adEventListener.setDelegate(new AdPlayError(i, code + ", " + msg));
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                s.f(vivoAdError, "error");
                WeakReference weakReference = this.adRef;
                if (weakReference != null) {
                    AdEventListener adEventListener = (AdEventListener) weakReference.get();
                    if (adEventListener != null) {
                        int code = vivoAdError.getCode();
                        String msg = vivoAdError.getMsg();
                        if (code == 402113) {
                            i = 2;
                        } else if (code == 402124) {
                            i = 1;
                        } else if (code == 40120009) {
                            i = 3;
                        } else {
                            i = 4;
                        }
                        adEventListener.setDelegate(new AdPlayError(i, code + ", " + msg));
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onVideoPause() {
        int i = this.variant;
        switch (i) {
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onVideoPlay() {
        int i = this.variant;
        switch (i) {
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onVideoStart() {
        int i = this.variant;
        switch (i) {
            case 1:
                return;
            default:
                return;
        }
    }
}
