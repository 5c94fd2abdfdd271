/*
 * Loads an RTB interstitial for a RtbInterstitialAdapter in two queued runs that share data only
 * through the adapter. The first run builds a BidRequestBuilder from the adapter's request info,
 * fetches a bid sized to the activity's screen, keeps the AdNotification it gets as
 * winningContext, and queues a second run with postOnMain. The second run checks that context for
 * a carried error and for validity, then has AdapterHolder request the ad from the renderer or
 * fails the load through executeWithLock. The second run dereferences winningContext directly, so
 * it depends on the first run having set it.
 */
package app.rtb;

import android.app.Activity;

import app.ads.AdapterHolder;
import app.adtype.AdRequestType;
import app.bidding2.BidRequestBuilder;
import app.ads.errors.AdLoadError;
import ads.type.AdType;
import app.geometry.AdSize;
import window.WindowMetricsUtils;
import app.net.HttpFetcher;
import app.notify.AdNotification;
import app.render.RtbAdRenderer;

import ads.verify.AsyncTaskQueue;

import ads.mediation.ProcessorRequestInfo;

import com.ixtenix.inventory.navidad.adapters.rtb.payloads.RtbAdapterPayload;

import java.util.LinkedHashMap;

/**
 * The adapter's showAd posts this task in mode 0. That run stores the bid result on the adapter
 * and then queues a mode 1 copy through postOnMain.
 */
public final class InterstitialLoadTask implements Runnable {
    public InterstitialLoadTask(RtbInterstitialAdapter adapter, Activity activity, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.activity = activity;
    }

    // Mode 0 requests the RTB bid, any other mode passes the winning context to the renderer.
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                final RtbInterstitialAdapter adapter = this.adapter;
                final Activity activity = this.activity;
                ProcessorRequestInfo info = adapter.adResponse;
                LinkedHashMap bidMap = info.bidderMap;
                BidRequestBuilder requestBuilder = new BidRequestBuilder(
                        adapter.appServices, adapter.adNetworkName, adapter.testMode, bidMap, null, info.extras);
                AdType adType = AdType.INTERSTITIAL;
                // The requested size is the activity's screen size from WindowMetricsUtils, not a
                // fixed size as for banners.
                AdSize size = WindowMetricsUtils.getScreenSize(activity);
                RtbAdapterPayload payload = adapter.payload;
                AdapterHolder bidManager = adapter.helper;
                AdRequestType requestType = adapter.callback;
                AdNotification fetchResult = bidManager.fetchRtbBid(
                        activity, adType, payload, size, adapter.adProviderId, requestType, requestBuilder, info);
                // Saved before the price check, so the context is kept even when no positive price
                // came back.
                adapter.winningContext = fetchResult;
                double price = fetchResult.price;
                // Only a positive price replaces adapter.bidPrice. Zero or a negative price keeps the
                // previous value.
                if (price > 0.0) {
                    adapter.bidPrice = price;
                }
                // The follow-up targets the same adapter and activity, so the ad is requested for
                // the activity the bid was made for.
                InterstitialLoadTask continuation = new InterstitialLoadTask(adapter, activity, 1);
                ((AsyncTaskQueue) adapter.taskExecutor).postOnMain(continuation);
                return;
            default:
                RtbInterstitialAdapter adapter2 = this.adapter;
                AdNotification winningContext = adapter2.winningContext;
                AdLoadError error = winningContext.error;
                if (error == null) {
                    // When isWinningContextValid returns false, the load ends with code 7.
                    if (HttpFetcher.isWinningContextValid(winningContext, adapter2)) {
                        RtbAdRenderer loader = adapter2.renderer;
                        // prepare() nulls the renderer. If it is gone by now, the load fails with
                        // code 9.
                        if (loader != null) {
                            AdapterHolder holder = adapter2.helper;
                            holder.getClass();
                            AdapterHolder.requestRtbAd(loader, winningContext, this.activity, adapter2);
                        } else {
                            adapter2.executeWithLock(new AdLoadError(9, "O7InventoryRendererAdapter already cleaned up"));
                        }
                    } else {
                        adapter2.executeWithLock(new AdLoadError(7, "Rtb winning context is null"));
                    }
                } else {
                    // A carried error becomes a code 7 load error that keeps its message, details
                    // and extra. Each is cast to String, so each must be a String or null.
                    String details = (String) error.details;
                    String extra = (String) error.extra;
                    String message = (String) error.message;
                    adapter2.executeWithLock(new AdLoadError(7, message, details, extra));
                }
        }
    }

    /**
     * 0 runs the bid fetch that showAd posts, and any other value runs the render step queued by
     * that fetch.
     */
    public final int mode;
    public final Activity activity;
    public final RtbInterstitialAdapter adapter;
}
