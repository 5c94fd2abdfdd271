/*
 * Adapter from the Vivo reward video callbacks to the app's AdEventListener. Each callback
 * resolves the weak reference first. It drops the event when the reference or its target is null,
 * so the ad does not keep a discarded listener alive and that listener receives nothing. Load
 * failures become an AdLoadError whose numeric type comes from a fixed table of SDK codes.
 */
package bralatro;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import java.lang.ref.WeakReference;

import app.ads.api.AdEventListener;

import app.ads.errors.AdLoadError;

/** Forwards Vivo reward video callbacks to a weakly referenced {@link AdEventListener}. */
public final class RewardVideoAdListener implements UnifiedVivoRewardVideoAdListener {

    /**
     * May be null, so every callback checks for that before calling get().
     */
    public final WeakReference adRef;

    public RewardVideoAdListener(WeakReference weakReference) {
        this.adRef = weakReference;
    }

    @Override
    public final void onAdReady() {
        WeakReference weakReference = this.adRef;
        AdEventListener adEventListener = weakReference != null ? (AdEventListener) weakReference.get() : null;
        if (adEventListener != null) {
            adEventListener.onAdLoaded();
        }
    }

    @Override
    public final void onAdShow() {
        WeakReference weakReference = this.adRef;
        AdEventListener adEventListener = weakReference != null ? (AdEventListener) weakReference.get() : null;
        if (adEventListener != null) {
            adEventListener.onAdShown();
        }
    }

    @Override
    public final void onAdClick() {
        WeakReference weakReference = this.adRef;
        AdEventListener adEventListener = weakReference != null ? (AdEventListener) weakReference.get() : null;
        if (adEventListener != null) {
            adEventListener.onAdClicked();
        }
    }

    @Override
    public final void onAdClose() {
        WeakReference weakReference = this.adRef;
        AdEventListener adEventListener = weakReference != null ? (AdEventListener) weakReference.get() : null;
        if (adEventListener != null) {
            adEventListener.onAdClosed();
        }
    }

    @Override
    public final void onAdFailed(VivoAdError vivoAdError) {
        WeakReference weakReference = this.adRef;
        AdEventListener adEventListener = weakReference != null ? (AdEventListener) weakReference.get() : null;
        if (adEventListener != null) {
            // The raw code goes into the message as well as being mapped. The SDK value is
            // therefore kept even when it falls to the default type.
            int code = vivoAdError.getCode();

            // Maps Vivo error codes to the common error types
            int type;
            // Example: code 40215 gives type 2 and the message "40215, " followed by the SDK text.
            // Code 402123 gives type 3, and a code not listed, such as 1234, falls to type 9.
            // Several codes share a type, so the type alone cannot tell them apart.
            switch (code) {
                case 4014:
                case 40218:
                case 40219:
                case 402114:
                case 402116:
                    type = 7;
                    break;
                case 4015:
                case 402123:
                    type = 3;
                    break;
                case 40211:
                case 402111:
                case 402118:
                case 402131:
                case 40120007:
                    type = 1;
                    break;
                case 40213:
                case 402110:
                case 402115:
                case 402117:
                    type = 5;
                    break;
                case 40214:
                case 40216:
                    type = 4;
                    break;
                case 40215:
                    type = 2;
                    break;
                default:
                    type = 9;
                    break;
            }
            // A failure is reported only through addCallback; this method calls no other listener
            // method.
            adEventListener.addCallback(new AdLoadError(type, code + ", " + vivoAdError.getMsg()));
        }
    }

    @Override
    public final void onRewardVerify() {
        WeakReference weakReference = this.adRef;
        AdEventListener adEventListener = weakReference != null ? (AdEventListener) weakReference.get() : null;
        if (adEventListener != null) {
            adEventListener.onRewardEarned();
        }
    }
}
