/*
 * Rewarded full-page ad filled through real-time bidding. showAd renders a matching notification
 * from the request info, storing it as winningContext, or posts a RewardedLoadTask to fetch one.
 * The renderer's callbacks consume that context and then call prepareAd() or fail the load. doShow
 * refuses a missing or expired context, reports onShow, then asks AdapterHolder to show the ad.
 * onAdCompleted sets adShown, and onAdClosed passes that flag to notifyClosed.
 */
package app.rtb;

import ads.verify.AsyncTaskQueue;
import ads.verify.TaskExecutorService;

import ads.mediation.ProcessorRequestInfo;

import ads.fullpage.BaseFullpageAd;

import app.ads.AdapterHolder;
import app.adprovider.IbaSetting;
import app.adtype.AdRequestType;
import app.ads.loader.AppServices;
import app.notify.AdNotification;
import adfilter.AdapterFilterContext;
import app.render.RendererLoadListener;
import app.render.RendererShowListener;
import app.render.RtbAdRenderer;

import app.tracking.AdEventTracker;

import kotlin.coroutines.Continuation;

import app.ads.errors.AdLoadError;
import app.ads.errors.AdPlayError;

import android.app.Activity;

import com.ixtenix.inventory.api.core.AdUnits;
import com.ixtenix.inventory.navidad.adapters.rtb.payloads.RtbAdapterPayload;
import com.ixtenix.inventory.navidad.adapters.rtb.payloads.RtbBidderPayload;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RtbRewardedAdapter extends BaseFullpageAd implements BidContext, RendererLoadListener, RtbCallbacks, RendererShowListener {
    /**
     * Set here by showAd when a notification matches, or by RewardedLoadTask's fetch step. doShow
     * and the creative callbacks read it.
     */
    public AdNotification winningContext;
    public RtbAdapterPayload payload;
    /**
     * Set to null by prepare(). Load paths that find it null fail with code 9.
     */
    public RtbAdRenderer renderer;
    public AdRequestType callback;
    public AdapterHolder helper;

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
                RtbAdRenderer rtbAdRenderer = this.renderer;
                if (rtbAdRenderer != null && matchedNotification != null) {
                    AdapterHolder helper = this.helper;
                    helper.getClass();
                    // Unlike the banner and interstitial adapters, the matched notification
                    // becomes the winning context, so doShow and the creative callbacks use it.
                    this.winningContext = matchedNotification;
                    AdapterHolder.requestRtbAd(rtbAdRenderer, matchedNotification, activity, this);
                    return;
                }
                executeWithLock(new AdLoadError(9, "O7InventoryRendererAdapter already cleaned up"));
                return;
            }
        }
        // Reached only when there is no request info or its notification list is null.
        if (winningContext == null) {
            final RewardedLoadTask task = new RewardedLoadTask(this, activity, 0);
            ((AsyncTaskQueue)this.taskExecutor).post(task);
        } else {
            // A context already present is not rendered again here; the load fails with code 7.
            executeWithLock(new AdLoadError(7, "Failed to load ad for RTB renderer."));
        }
    }

    @Override
    public final void doShow(Activity activity) {
        AdNotification adNotification = this.winningContext;
        if (adNotification == null) {
            onShowFailed("WinningContext null");
            return;
        }
        // An expired bid ends with play error code 2, before onShow is reported.
        if (adNotification.isExpired()) {
            scheduleListener(new AdPlayError(2, "Rtb Interstitial ad bid expiration reached"));
            return;
        }

        // onShow() is reported before the renderer is asked to show.
        onShow();
        AdapterHolder bannerHelper = this.helper;
        bannerHelper.getClass();
        RtbAdRenderer rtbAdRenderer = this.renderer;
        // Uses the renderer as it stands, so prepare() must not have run before a show.
        AdapterHolder.showInterstitial(rtbAdRenderer,this);
    }

    /**
     * Consumes the winning context in the request info, then fails the load with the renderer's
     * code and the creative failure text.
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
     * Returns null for every call.
     */
    @Override
    public final Object resolveBid(Continuation continuation) {
        return null;
    }

    @Override
    public final Map getBidders() {
        // Reads through payload, which must be set before this is called.
        return this.payload.getBidders();
    }

    @Override
    public final void onReady() {

    }

    /**
     * Consumes the winning context, then calls prepareAd() to finish the load.
     */
    @Override
    public final void onCreativeLoaded() {
        ProcessorRequestInfo info = this.adResponse;
        if (info != null) {
            AdNotification adNotification = this.winningContext;

            info.consume(adNotification);
        }
        prepareAd();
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
     * Only the network name, unit id and session info vary. The counts are -1 for loaded and cap,
     * 0 stored against a limit of 1, and SDK and IBA are marked not ready.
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

    @Override
    public final void onAdClosed() {
        // Passes the current adShown, which only onAdCompleted sets to true, so a close before
        // completion reports false.
        notifyClosed(adShown,true);
    }

    @Override
    public final Map getTargeting() {
        HashMap hashMap = new HashMap();
        // Targeting holds one entry: the payload's price threshold under kvtT.
        hashMap.put("kvtT", this.payload.getPriceThreshold());
        return hashMap;
    }

    @Override
    public final void prepare() {
        // helper.getClass() throws if helper is null, before the renderer is destroyed.
        AdapterHolder helper = this.helper;
        helper.getClass();
        RtbAdRenderer rtbAdRenderer =  this.renderer;
        if (rtbAdRenderer != null) {
            rtbAdRenderer.destroy();
        }
        this.renderer = null;
    }

    /** Watched to its end: its close (onAdClosed) reports the reward. */
    @Override
    public final void onAdCompleted() {
        // Read by onAdClosed when it reports the close.
        adShown = true;
    }

    /**
     * Forwards all arguments to BaseFullpageAd. The RTB fields stay null until assigned from
     * outside.
     */
    public RtbRewardedAdapter(String str, String str2, boolean z, int i, List list, AppServices serviceLocator, TaskExecutorService executorService, AdEventTracker eventTracker, double d) {
        super(str, str2, z, i, list, serviceLocator, executorService, eventTracker, d);
    }
}
