/*
 * Receives splash callbacks from the Vivo SDK and relays them to the app's AdEventListener. Both
 * the splash adapter and the listener are held through weak references, so this object does not
 * keep them alive. Each callback does nothing once its target has been collected. Failures are
 * translated from Vivo error codes into an AdLoadError category. Skip and time-over also finish
 * the fullscreen renderer activity if one is still referenced.
 */
package bralatro;

import android.app.Activity;
import android.view.View;

import com.ixtenix.inventory.renderer.common.FullscreenRendererActivity;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import app.ads.api.AdEventListener;

import app.ads.errors.AdLoadError;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import Nd.s;

public final class VivoSplashAdListener implements UnifiedVivoSplashAdListener {
    /**
     * Must be non-null, because onAdReady calls get on it directly, whereas listenerRef may itself
     * be null.
     */
    public final WeakReference adRef;
    public final WeakReference listenerRef;

    public VivoSplashAdListener(WeakReference adRef, WeakReference listenerRef) {
        this.adRef = adRef;
        this.listenerRef = listenerRef;
    }

    @Override
    public final void onAdClick() {
        AdEventListener adEventListener;
        WeakReference weakReference = this.listenerRef;
        // A null reference and a collected listener are treated alike: the click is dropped.
        if (weakReference == null || (adEventListener = (AdEventListener) weakReference.get()) == null) {
            return;
        }
        adEventListener.onAdClicked();
    }

    @Override
    public final void onAdFailed(VivoAdError vivoAdError) {
        int i;
        AdEventListener adEventListener;
        s.f(vivoAdError, "error");
        WeakReference weakReference = this.listenerRef;
        if (weakReference == null || (adEventListener = (AdEventListener) weakReference.get()) == null) {
            return;
        }
        // Code and message are both kept in the error text, so the raw SDK value survives
        // categorization.
        int code = vivoAdError.getCode();
        String msg = vivoAdError.getMsg();
        // Groups Vivo error codes into AdLoadError categories 1 to 5 and 7, and any code not
        // listed falls to 9. For example, 40215 becomes category 2, with the message "40215, "
        // followed by the SDK text.
        switch (code) {
            case 4014:
            case 40218:
            case 40219:
            case 402114:
            case 402116:
                i = 7;
                break;
            case 4015:
            case 402123:
                i = 3;
                break;
            case 40211:
            case 402111:
            case 402118:
            case 402131:
            case 40120007:
                i = 1;
                break;
            case 40213:
            case 402110:
            case 402115:
            case 402117:
                i = 5;
                break;
            case 40214:
            case 40216:
                i = 4;
                break;
            case 40215:
                i = 2;
                break;
            default:
                i = 9;
                break;
        }
        adEventListener.addCallback(new AdLoadError(i, code + ", " + msg));
    }

    @Override
    public final void onAdReady(View view) {
        AdEventListener adEventListener;
        s.f(view, "view");
        // The view is handed to the adapter before the listener lookup, so the adapter receives it
        // even when the listener is gone.
        VivoSplashAdapter vivoSplashAdapter = (VivoSplashAdapter) this.adRef.get();
        if (vivoSplashAdapter != null) {
            vivoSplashAdapter.setAdView(view);
        }
        WeakReference weakReference = this.listenerRef;
        if (weakReference == null || (adEventListener = (AdEventListener) weakReference.get()) == null) {
            return;
        }
        adEventListener.onAdClosed();
    }

    @Override
    public final void onAdShow() {
        AdEventListener adEventListener;
        WeakReference weakReference = this.listenerRef;
        if (weakReference == null || (adEventListener = (AdEventListener) weakReference.get()) == null) {
            return;
        }
        adEventListener.onAdLoaded();
    }

    @Override
    public final void onAdSkip() {
        AdEventListener adEventListener;
        Activity activity;
        WeakReference weakReference = this.listenerRef;
        if (weakReference != null && (adEventListener = (AdEventListener) weakReference.get()) != null) {
            adEventListener.onAdFailed();
        }
        FullscreenRendererActivity.Companion.getClass();
        // The listener is notified before the activity is finished. If no renderer activity is
        // referenced, only the notification happens.
        Reference activityRef = FullscreenRendererActivity.activityRef;
        if (activityRef == null || (activity = (FullscreenRendererActivity) activityRef.get()) == null) {
            return;
        }
        activity.finish();
    }

    @Override
    public final void onAdTimeOver() {
        AdEventListener adEventListener;
        Activity activity;
        WeakReference weakReference = this.listenerRef;
        if (weakReference != null && (adEventListener = (AdEventListener) weakReference.get()) != null) {
            adEventListener.onAdFailed();
        }
        // Same two steps as onAdSkip: notify the listener, then finish any live renderer activity.
        FullscreenRendererActivity.Companion.getClass();
        Reference activityRef = FullscreenRendererActivity.activityRef;
        if (activityRef == null || (activity = (FullscreenRendererActivity) activityRef.get()) == null) {
            return;
        }
        activity.finish();
    }
}
