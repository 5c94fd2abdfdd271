/*
 * Native counterpart of the full-page RTB adapters: showAd matches a bid notification to
 * adProviderId and asks the AdapterHolder to load it through the RtbAdRenderer. getAdView later
 * builds the view from the renderer's creative and the activity it holds. Load failures are routed
 * through executeWithLock, play failures through scheduleListener. buildAdInfo supplies the filter
 * context from the unit id and session info, and prepare tears the renderer down.
 */
package ad.rtb.renderer;

import adview.AdViewProvider;

import android.app.Activity;
import android.view.View;

import kotlin.coroutines.Continuation;

import app.popup.BidRequestMap;

import com.ixtenix.inventory.api.core.AdUnits;
import com.ixtenix.inventory.navidad.adapters.rtb.payloads.RtbAdapterPayload;
import com.vivo.ad.nativead.i;

import ad.display.BaseAdUnit;

import app.ads.errors.AdLoadError;
import app.ads.errors.AdPlayError;

import ads.verify.TaskExecutorService;

import adfilter.AdapterFilterContext;

import app.adprovider.IbaSetting;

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

/**
 * Loads and shows a native RTB ad through a renderer holder. After prepare() drops the renderer,
 * loads fail with code 9 and never reach the render helper.
 */
public final class RtbNativeAdapter
        extends BaseAdUnit
        implements RtbCallbacks, RendererLoadListener, RendererShowListener, AdCallback {

    /**
     * Read only by getHeaders for the price threshold.
     */
    public final RtbAdapterPayload payload;
    /**
     * Set in the constructor and cleared by prepare.
     */
    public RtbAdRenderer renderer;
    public final AdapterHolder renderHelper;

    public RtbNativeAdapter(String id, String unitId, boolean autoload,
            int loadingTimeout, int width, int height, RtbAdapterPayload payload,
            ArrayList filters, AppServices ap, TaskExecutorService tes,
            AdEventTracker ft, RtbAdRenderer olr, AdapterHolder orh, double bp) {

        super(id, unitId, autoload, loadingTimeout, width, height, filters, ap, tes, ft, bp);

        this.payload = payload;
        this.renderHelper = orh;
        renderer = olr;
    }

    /**
     * Finds the bid notification whose payload lists this adapter's adProviderId and passes it to
     * the render helper, with this adapter as the callback.
     */
    @Override
    public final void showAd(Activity activity) {
        AdNotification adNotification = null;
        ProcessorRequestInfo processorRequestInfo = adResponse;

        if (processorRequestInfo != null) {
            // An empty list runs the loop zero times and leads to load error 7.
            List<AdNotification> adNotifications = processorRequestInfo.notifications;

            if (adNotifications != null) {
                // Every match overwrites the previous one, so the last notification listing
                // adProviderId is used.
                for (AdNotification candidate : adNotifications) {
                    if (candidate != null && candidate.bidderPayload != null &&
                            candidate.bidderPayload.getRendererIds() != null &&
                            candidate.bidderPayload.getRendererIds().contains(
                                    adProviderId)) {
                        adNotification = candidate;
                    }
                }
            }
        }

        if (adNotification != null) {
            double rp = adNotification.price;
            // A non-positive price such as 0.0 leaves bidPrice unchanged, while 2.25 would replace
            // it.
            if (rp > 0.0) {
                bidPrice = rp;
            }

            // The renderer is null only after prepare().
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
    public final View getAdView() {
        View view = null;
        // The activity comes from the renderer's reference, which may have been cleared, so a null
        // activity yields a null view.
        Activity activity = (Activity) renderer.activityRef.get();

        // Set before the view is built so the renderer's callbacks go to this adapter.
        renderer.listener = this;
        if (activity != null) {
            AdViewProvider adViewProvider = renderer.creative;

            if (adViewProvider != null) {
                view = adViewProvider.show(activity);
            }
        }
        // onShow runs even when no view was produced, for example when the creative is null.
        onShow();
        return view;
    }

    @Override
    public final void onCreativeLoadFailed(int errorCode, String dialog) {
        executeWithLock(new AdLoadError(errorCode, i.j("CreativeLoadFail - ", dialog)));
    }

    @Override
    public final void onAdDismissed() {
        // Closes with false as the second argument, where the full-page adapters pass true.
        notifyClosed(null, false);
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
        // Play failures from the renderer always use code 4 with the renderer's message.
        scheduleListener(new AdPlayError(4, dialog));
    }

    @Override
    public final HashMap getExtras() {
        AdNotification notification;

        // Returns an empty map rather than null when there is no winning notification.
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
    public final Object resolveBid(Continuation continuation) {
        return null;
    }

    @Override
    public final void onReady() {
    }

    /**
     * Builds a fixed filter context. Only adNetwork, sdkName and verificationStatus vary per
     * instance.
     */
    @Override
    public final AdapterFilterContext buildAdInfo() {
        IbaSetting ibaSetting = IbaSetting.IBA_NOT_SET;
        AdUnits su = adUnits;
        // The id comes from adUnits when set, otherwise from the response's own adUnit.
        String cid = (su == null ? adResponse.adUnit : su).getId();

        AdapterFilterContext context = new AdapterFilterContext();
        context.loadedCount = -1;
        context.loadCap = -1;
        // adNetwork takes adProviderId, while sdkName takes the unit id resolved above.
        context.adNetwork = adProviderId;
        context.ibaSetting = ibaSetting;
        context.storedCount = 0;
        context.storageLimit = 1;
        context.sdkReady = false;
        context.ibaInitialized = false;
        context.sdkName = cid;
        // verificationStatus carries this instance's sessionInfo.
        context.verificationStatus = sessionInfo;
        return context;
    }

    @Override
    public final void prepare() {
        // The null check makes a second prepare call a no-op.
        if (renderer != null) {
            renderer.destroy();
        }
        renderer = null;
    }
}
