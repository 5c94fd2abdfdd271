/*
 * Banner ad unit filled through real-time bidding and drawn by an RtbAdRenderer. showAd renders a
 * matching notification from the request info, or posts a BannerLoadTask that fetches one. The
 * renderer then calls onCreativeLoaded or onCreativeLoadFailed, which mark the winning context
 * consumed and finish or fail the load. getAdView builds the banner view from the renderer's
 * creative, and prepare() destroys the renderer. The constructor sets none of the public RTB
 * fields, so they must be assigned before use.
 */
package app.rtb;

import ads.verify.AsyncTaskQueue;
import ads.verify.TaskExecutorService;

import ads.mediation.ProcessorRequestInfo;

import ad.display.BaseAdUnit;

import app.ads.AdapterHolder;
import app.adprovider.IbaSetting;
import app.adtype.AdRequestType;
import app.ads.loader.AppServices;
import app.notify.AdNotification;
import adfilter.AdapterFilterContext;
import adview.AdViewProvider;
import app.render.RendererLoadListener;
import app.render.RendererShowListener;
import app.render.RtbAdRenderer;

import app.tracking.AdEventTracker;

import kotlin.coroutines.Continuation;

import app.ads.errors.AdLoadError;
import app.ads.errors.AdPlayError;

import android.app.Activity;
import android.view.View;

import com.ixtenix.inventory.api.core.AdUnits;
import com.ixtenix.inventory.navidad.adapters.rtb.payloads.RtbAdapterPayload;
import com.ixtenix.inventory.navidad.adapters.rtb.payloads.RtbBidderPayload;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RtbBannerAdapter extends BaseAdUnit implements BidContext, RtbCallbacks, RendererLoadListener, RendererShowListener {
    /**
     * Set by BannerLoadTask's fetch step and read by getAdView, the creative callbacks and
     * getWinningContext. showAd starts a fetch only while it is null.
     */
    public AdNotification winningContext;
    public RtbAdapterPayload payload;
    /**
     * Destroyed and set to null by prepare(). Later load paths that find it null fail with code 9.
     */
    public RtbAdRenderer renderer;
    public AdRequestType callback;
    public AdapterHolder helper;

    /**
     * With a notification list in the request info, the last matching notification is rendered at
     * once, or the load fails with code 9. With no list, a fetch task is posted if no winning
     * context exists yet, and otherwise the load fails with code 7. The matched notification is
     * passed to the renderer without being stored in winningContext.
     */
    @Override
    public final void showAd(Activity activity) {
        ProcessorRequestInfo info = this.adResponse;
        if (info != null) {
            List list = info.notifications;
            // A non-null but empty list still takes this branch. Nothing matches, so the load
            // fails with code 9.
            if (list != null) {
                // The last winning context whose renderer ids contain this adapter is used.
                AdNotification matchedNotification = null;
                for (AdNotification adNotification : (List<AdNotification>) list) {
                    if (adNotification != null) {
                        RtbBidderPayload rtbBidderPayload = adNotification.bidderPayload;
                        if (rtbBidderPayload != null && rtbBidderPayload.getRendererIds() != null && adNotification.bidderPayload.getRendererIds().contains(adProviderId)) {
                            matchedNotification = adNotification;
                        }
                    }
                }
                Activity activity2 = activity;
                RtbAdRenderer rtbAdRenderer = this.renderer;
                if (rtbAdRenderer != null && matchedNotification != null) {
                    AdapterHolder helper = this.helper;
                    helper.getClass();
                    AdapterHolder.requestRtbAd(rtbAdRenderer, matchedNotification, activity2, this);
                    return;
                }
                executeWithLock(new AdLoadError(9, "O7InventoryRendererAdapter already cleaned up"));
                return;
            }
        }
        // Reached only when there is no request info or its notification list is null.
        if (winningContext == null) {
            final BannerLoadTask task = new BannerLoadTask(this, activity, 0);
            ((AsyncTaskQueue) this.taskExecutor).post(task);
        } else {
            // A winning context left from an earlier fetch is not rendered here; the load fails
            // instead.
            executeWithLock(new AdLoadError(7, "Failed to load ad for RTB renderer."));
        }
    }

    /**
     * With no winning context, this reports a play error with code 4 through onShowFailed and
     * returns null.
     */
    @Override
    public final View getAdView() {
        AdNotification adNotification = this.winningContext;
        if (adNotification == null) {
            onShowFailed("WinningContext null");
            return null;
        }
        RtbAdRenderer rtbAdRenderer = this.renderer;
        // The renderer is used without a null check, so this must not be called after prepare().
        Activity activity = (Activity) rtbAdRenderer.activityRef.get();
        // Registered before the view is built, so show callbacks from the renderer reach this
        // adapter.
        rtbAdRenderer.listener = this;
        
        View childAt;
        if (activity == null) {
            childAt = null;
        } else {
            if (rtbAdRenderer.creative == null) {
                childAt = null;
            } else {
                AdViewProvider verification = rtbAdRenderer.creative;
                childAt = verification.show(activity);
            }
        }
        // When the activity or creative is missing and the returned view is null, a show failure
        // is reported instead of onShow().
        if (childAt == null) {
            onShowFailed("Activity or creative missing");
            return null;
        }
        // onShow() is reported only once a non-null view exists.
        onShow();
        return childAt;
    }

    /**
     * Marks the winning context consumed in the request info, then fails the load with the
     * renderer's code and a message prefixed by the creative failure text.
     */
    @Override
    public final void onCreativeLoadFailed(int i2, String str) {
        ProcessorRequestInfo info = this.adResponse;
        if (info != null) {
            AdNotification adNotification = this.winningContext;
            info.consume(adNotification);
        }
        executeWithLock(new AdLoadError(i2, com.vivo.ad.nativead.i.j("CreativeLoadFail - ", str)));
    }

    /**
     * Returns null for every call. This adapter resolves no bid through this path.
     */
    @Override
    public final Object resolveBid(Continuation continuation) {
        return null;
    }

    /**
     * Reads through payload, which must be set before this is called.
     */
    @Override
    public final Map getBidders() {
        return this.payload.getBidders();
    }

    @Override
    public final void onAdCompleted() {
    }

    /**
     * Consumes the winning context, as the failure path does, then calls onFinished() to complete
     * the load.
     */
    @Override
    public final void onCreativeLoaded() {
        ProcessorRequestInfo info = this.adResponse;
        if (info != null) {
            AdNotification adNotification = this.winningContext;
            info.consume(adNotification);
        }
        onFinished();
    }

    /**
     * Show failures become play error code 4, delivered through scheduleListener.
     */
    @Override
    public final void onShowFailed(String str) {
        scheduleListener(new AdPlayError(4, str));
    }

    @Override
    public final AdNotification getWinningContext() {
        return this.winningContext;
    }

    /**
     * Fills the filter info with fixed values: -1 for loaded count and cap, 0 stored against a
     * limit of 1, and the SDK and IBA both not ready. Only the network name, unit id and session
     * info vary.
     */
    @Override
    public final AdapterFilterContext buildAdInfo() {
        IbaSetting ibaSetting = IbaSetting.IBA_NOT_SET;
        AdUnits ad = this.adUnits;
        // When no ad unit is set, the request info's unit is used, so adResponse must then be
        // non-null.
        if (ad == null) {
            ad = adResponse.adUnit;
        }
        String id = ad.getId();
        AdapterFilterContext adInfo = new AdapterFilterContext();
        adInfo.loadedCount = -1;
        adInfo.loadCap = -1;
        adInfo.adNetwork = this.adNetworkName;
        adInfo.ibaSetting = ibaSetting;
        adInfo.storedCount = 0;
        adInfo.storageLimit = 1;
        adInfo.sdkReady = false;
        adInfo.ibaInitialized = false;
        adInfo.sdkName = id;
        adInfo.verificationStatus = this.sessionInfo;
        return adInfo;
    }

    /**
     * Banners report the close with null and false, while both full-page adapters pass true.
     */
    @Override
    public final void onAdClosed() {
        notifyClosed(null, false);
    }

    @Override
    public final void onReady() {
    }

    /**
     * Exposes only the payload's price threshold, under the key kvtT.
     */
    @Override
    public final Map getTargeting() {
        HashMap hashMap = new HashMap();
        hashMap.put("kvtT", this.payload.getPriceThreshold());
        return hashMap;
    }

    /**
     * helper.getClass() throws if helper is null, before the renderer is touched. After this,
     * showAd and BannerLoadTask fail with code 9 instead of rendering.
     */
    @Override
    public final void prepare() {
        AdapterHolder helper = this.helper;
        helper.getClass();
        RtbAdRenderer rtbAdRenderer = this.renderer;
        if (rtbAdRenderer != null) {
            rtbAdRenderer.destroy();
        }
        this.renderer = null;
    }

    /**
     * Hands every argument to BaseAdUnit unchanged. The RTB fields above stay null until assigned
     * from outside.
     */
    public RtbBannerAdapter(String str, String str2, boolean z, int i, int i2, int i3, List list, AppServices serviceLocator, TaskExecutorService executorService, AdEventTracker eventTracker, double d) {
        super(str, str2, z, i, i2, i3, list, serviceLocator, executorService, eventTracker, d);
    }
}
