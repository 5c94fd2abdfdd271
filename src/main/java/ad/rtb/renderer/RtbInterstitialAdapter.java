/*
 * Loads and shows a full-page RTB interstitial by handing a matched bid notification to an
 * AdapterHolder, which drives an RtbAdRenderer and reports back through this adapter's listener
 * callbacks. showAd picks the notification whose bidder payload lists adProviderId, records its
 * price and requests the ad. Load failures go through executeWithLock, while play failures go
 * through scheduleListener. doShow later checks the winning notification for expiry before
 * showing. prepare destroys and drops the renderer, and the renderer is the only field that
 * changes after construction.
 */
package ad.rtb.renderer;

import android.app.Activity;

import kotlin.coroutines.Continuation;

import app.popup.BidRequestMap;

import com.ixtenix.inventory.navidad.adapters.rtb.payloads.RtbAdapterPayload;
import com.vivo.ad.nativead.i;

import app.ads.errors.AdLoadError;
import app.ads.errors.AdPlayError;

import ads.verify.TaskExecutorService;

import ads.fullpage.BaseFullpageAd;

import ads.mediation.ProcessorRequestInfo;

import app.notify.AdNotification;

import renderer.AdCallback;
import app.render.RtbAdRenderer;
import app.render.RendererLoadListener;
import app.render.RendererShowListener;

import app.ads.AdapterHolder;

import app.rtb.RtbCallbacks;

import app.ads.loader.AppServices;

import app.tracking.AdEventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RtbInterstitialAdapter
        extends BaseFullpageAd
        implements RtbCallbacks, RendererLoadListener, RendererShowListener, AdCallback {

    /**
     * Read only by getHeaders, to supply the price threshold.
     */
    public final RtbAdapterPayload payload;
    public final AdapterHolder renderHelper;
    /**
     * Not final because prepare sets it to null after destroying it.
     */
    public RtbAdRenderer renderer;

    public RtbInterstitialAdapter(String id, String unitId, boolean enabled, int timeout,
            RtbAdapterPayload payload, ArrayList filters, AppServices appServices,
            TaskExecutorService tes, AdEventTracker eventTracker,
            RtbAdRenderer renderer, AdapterHolder renderHelper, double revenue) {

        super(id, unitId, enabled, timeout, filters, appServices, tes, eventTracker, revenue);

        this.payload = payload;
        this.renderHelper = renderHelper;
        this.renderer = renderer;
    }

    /**
     * Selects the notification whose payload lists this adProviderId and hands it to the render
     * helper, with this adapter as the callback.
     */
    @Override
    public final void showAd(Activity activity) {
        // With no response, or no matching notification, notify stays null and the load fails with
        // code 7.
        ProcessorRequestInfo processorRequestInfo = adResponse;
        AdNotification notify = null;
        if (processorRequestInfo != null) {
            List<AdNotification> notifications = processorRequestInfo.notifications;
            if (notifications != null && !notifications.isEmpty()) {
                // The loop does not stop at the first match, so when several notifications list
                // adProviderId the last one wins.
                for (AdNotification candidate : (List<AdNotification>) adResponse.notifications) {
                    if (candidate != null && candidate.bidderPayload != null &&
                            candidate.bidderPayload.getRendererIds() != null &&
                            candidate.bidderPayload.getRendererIds().contains(adProviderId)) {
                        notify = candidate;
                    }
                }
            }
        }
        if (notify != null) {
            double rp = notify.price;
            // Only a positive price replaces bidPrice; for example a price of 1.5 sets it to 1.5,
            // while 0.0 keeps the earlier value.
            if (rp > 0.0) {
                bidPrice = rp;
            }

            // Null only after prepare(), which makes this load fail with code 9.
            if (renderer != null) {
                renderHelper.requestRtbAd(renderer, notify, activity, this);
            } else {
                executeWithLock(new AdLoadError(9, "O7InventoryRendererAdapter already cleaned up"));
            }
        } else {
            executeWithLock(new AdLoadError(7, "Failed to load ad for RTB renderer."));
        }
    }

    @Override
    public final void doShow(Activity activity) {
        // A missing response or winning notification is not treated as expired, so the show goes
        // ahead.
        if (adResponse != null && adResponse.getWinningNotification() != null
                && adResponse.getWinningNotification().isExpired()) {
            // On expiry neither onShow nor the render helper runs, and the failure is delivered as
            // play error 2.
            scheduleListener(new AdPlayError(2, "RtbRenderer Interstitial ad bid expiration reached"));
        } else {
            onShow();
            renderHelper.showInterstitial(renderer, this);
        }
    }

    @Override
    public final void onCreativeLoadFailed(int errorCode, String dialog) {
        // The renderer's own error code is passed through unchanged, with the message prefixed.
        executeWithLock(new AdLoadError(errorCode, i.j("CreativeLoadFail - ", dialog)));
    }

    @Override
    public final void onAdDismissed() {
        // Closes with a null first argument and true as the second.
        notifyClosed(null, true);
    }

    @Override
    public final void onAdImpression() {
        // Do nothing
    }

    @Override
    public final void onAdFinished() {
        // Do nothing
    }

    @Override
    public final void onShowFailed(String dialog) {
        // Every play failure reported by the renderer uses code 4 with the renderer's message.
        scheduleListener(new AdPlayError(4, dialog));
    }

    @Override
    public final HashMap getExtras() {
        AdNotification notification;

        // Never returns null: with no winning notification the caller gets an empty map.
        if (adResponse != null && adResponse.getWinningNotification() != null) {
            notification = adResponse.getWinningNotification();
            return new BidRequestMap(notification);
        }
        return new HashMap();
    }

    @Override
    public final Map getHeaders() {
        HashMap<String, Object> inv = new HashMap<>();

        // The only header entry, under the key kvtT.
        inv.put("kvtT", payload.getPriceThreshold());
        return inv;
    }

    @Override
    public final Object resolveBid(Continuation continuation) {
        return null;
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void prepare() {
        // After prepare the renderer is null, so later loads take the code 9 path.
        if (renderer != null) {
            renderer.destroy();
        }
        renderer = null;
    }
}
