/*
 * Rewarded variant of the RTB renderer flow: showAd matches a bid notification to adProviderId,
 * records a positive price as bidPrice and asks the AdapterHolder to load it through the
 * RtbAdRenderer, reporting failures with load codes 7 or 9. doShow checks the winning notification
 * for expiry and then shows through the same showInterstitial path used for full-page ads.
 * Dismissal passes the adShown state to notifyClosed, and prepare destroys the renderer and clears
 * the field.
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

public final class RtbRewardedAdapter
        extends BaseFullpageAd
        implements RendererLoadListener, RendererShowListener, RtbCallbacks, AdCallback {

    /**
     * Supplies only the price threshold for getHeaders.
     */
    public final RtbAdapterPayload payload;
    public final AdapterHolder renderHelper;
    /**
     * Cleared by prepare, and the null check in showAd depends on that.
     */
    public RtbAdRenderer renderer;

    public RtbRewardedAdapter(String id, String unitId, boolean enabled, int timeout,
            RtbAdapterPayload payload, ArrayList filters, AppServices ap, TaskExecutorService tes,
            AdEventTracker eh, RtbAdRenderer renderer, AdapterHolder renderHelper,
            double revenue) {

        super(id, unitId, enabled, timeout, filters, ap, tes, eh, revenue);

        this.payload = payload;
        this.renderHelper = renderHelper;
        this.renderer = renderer;
    }

    /**
     * Matches notifications by adProviderId and requests the ad with the matched notification and
     * this adapter as the callback.
     */
    @Override
    public final void showAd(Activity activity) {
        // Final copy of the loop's result, assigned once after the search.
        final AdNotification adNotification;
        AdNotification notification = null;

        ProcessorRequestInfo processorRequestInfo = adResponse;

        if (processorRequestInfo != null) {
            List<AdNotification> adNotifications = processorRequestInfo.notifications;

            if (adNotifications != null) {
                // There is no early exit, so the last matching notification is kept.
                for (AdNotification candidate : adNotifications) {
                    if ((candidate != null) && candidate.bidderPayload != null &&
                            candidate.bidderPayload.getRendererIds() != null &&
                            candidate.bidderPayload.getRendererIds().contains(
                            adProviderId)) {

                        notification = candidate;
                    }
                }
            }
        }
        adNotification = notification;
        if (adNotification != null) {
            double rp = adNotification.price;
            // For example a price of 0.8 becomes bidPrice, while 0.0 or a negative price leaves it
            // as it was.
            if (rp > 0.0) {
                bidPrice = rp;
            }

            // Null only after prepare().
            if (renderer != null) {
                renderHelper.requestRtbAd(renderer, adNotification, activity, this);
            } else {
                executeWithLock(new AdLoadError(9, "O7InventoryRendererAdapter already cleaned up"));
            }
        } else {
            executeWithLock(new AdLoadError(7, "Failed to load ad for RTB renderer."));
        }
    }

    @Override
    public final void onAdImpression() {
        // Do nothing
    }

    @Override
    public final void doShow(Activity activity) {
        // The show is blocked only when a winning notification exists and reports itself expired.
        if (adResponse != null && adResponse.getWinningNotification() != null
                && adResponse.getWinningNotification().isExpired()) {
            // No show callback fires in this case; the failure arrives as play error 2.
            scheduleListener(new AdPlayError(2, "RtbRenderer Rewarded ad bid expiration reached"));
        } else {
            onShow();
            // onShow runs before the render helper is asked to show.
            renderHelper.showInterstitial(renderer, this);
        }
    }

    @Override
    public final void onCreativeLoadFailed(int errorCode, String dialog) {
        // Keeps the renderer's error code and prefixes its message.
        executeWithLock(new AdLoadError(errorCode, i.j("CreativeLoadFail - ", dialog)));
    }

    @Override
    public final void onShowFailed(String dialog) {
        scheduleListener(new AdPlayError(4, dialog));
    }

    @Override
    public final void onAdDismissed() {
        // Passes the current adShown value rather than null, with true as the second argument.
        notifyClosed(adShown, true);
    }

    @Override
    public final HashMap getExtras() {
        AdNotification notification;

        // With no winning notification an empty map is returned, never null.
        if (adResponse != null && adResponse.getWinningNotification() != null) {
            notification = adResponse.getWinningNotification();
            return new BidRequestMap(notification);
        }

        return new HashMap();
    }

    @Override
    public final Map getHeaders() {
        HashMap<String, Object> inv = new HashMap<>();

        inv.put("kvtT", payload.getPriceThreshold());
        return inv;
    }

    @Override
    public final void prepare() {
        // Destroy runs at most once per renderer, because the field is nulled right after.
        if (renderer != null) {
            renderer.destroy();
        }
        renderer = null;
    }

    @Override
    public final Object resolveBid(Continuation continuation) {
        return null;
    }

    @Override
    public final void onReady() {
    }
}
