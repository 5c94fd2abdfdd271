/*
 * Loads an RTB banner for a RtbBannerAdapter in two posted steps that share data only through the
 * adapter's fields. The fetch step builds a bid request from the adapter's request info and
 * settings, asks its AdapterHolder for a 320 by 50 banner bid, saves the returned AdNotification
 * as winningContext and queues the render step. The render step reads that context back and either
 * hands it to AdapterHolder.requestRtbAd or ends the load through executeWithLock. It reads
 * winningContext.error with no null check, so a fetch step must have stored a context first.
 */
package app.rtb;

import android.app.Activity;

import app.ads.AdapterHolder;
import app.adtype.AdRequestType;
import app.bidding2.BidRequestBuilder;
import app.ads.errors.AdLoadError;
import ads.type.AdType;
import app.geometry.AdSize;
import app.net.HttpFetcher;
import app.notify.AdNotification;
import app.ads.loader.AppServices;
import app.render.RtbAdRenderer;

import ads.verify.AsyncTaskQueue;

import ads.mediation.ProcessorRequestInfo;

import com.ixtenix.inventory.navidad.adapters.rtb.payloads.RtbAdapterPayload;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The adapter's showAd posts this task in mode 0. That run stores the bid result on the adapter
 * and then queues a mode 1 copy through postOnMain.
 */
public final class BannerLoadTask implements Runnable {

    /**
     * Read by both steps. The fetch step writes winningContext and sometimes bidPrice on it.
     */
    public final RtbBannerAdapter adapter;
    public final Activity activity;

    public BannerLoadTask(RtbBannerAdapter adapter, Activity activity, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.activity = activity;
    }

    // Mode 0 requests the RTB bid, any other mode passes the winning context to the renderer.
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                RtbBannerAdapter adapter = this.adapter;
                ProcessorRequestInfo info = adapter.adResponse;
                LinkedHashMap bidMap = info.bidderMap;
                ArrayList extras = info.extras;
                AppServices appServices = adapter.appServices;
                String unitName = adapter.adNetworkName;
                boolean testMode = adapter.testMode;
                BidRequestBuilder requestBuilder = new BidRequestBuilder(appServices, unitName, testMode, bidMap, null, extras);
                AdType adType = AdType.BANNER;
                // Banners ask for a fixed 320 by 50 slot, while the interstitial and rewarded
                // tasks use the screen size.
                AdSize size = new AdSize(320, 50);
                RtbAdapterPayload payload = adapter.payload;
                AdapterHolder holder = adapter.helper;
                AdRequestType requestType = adapter.callback;
                Activity activity = this.activity;
                // The assignment stores the fetch result on the adapter before its price is read,
                // so the render step finds it whatever the price is.
                double price = (adapter.winningContext = holder.fetchRtbBid(activity, adType, payload, size, adapter.adProviderId, requestType, requestBuilder, info)).price;
                // Only a positive price replaces adapter.bidPrice. Zero or a negative price keeps the
                // previous value.
                if (price > 0.0) {
                    adapter.bidPrice = price;
                }
                // The follow-up reuses this adapter and activity, and is queued with postOnMain
                // rather than post.
                final BannerLoadTask task = new BannerLoadTask(adapter, activity, 1);
                ((AsyncTaskQueue) adapter.taskExecutor).postOnMain(task);
                return;
            default:
                RtbBannerAdapter adapter2 = this.adapter;
                AdNotification winningContext = adapter2.winningContext;
                AdLoadError error = winningContext.error;
                if (error == null) {
                    // A context that HttpFetcher.isWinningContextValid rejects ends the load with
                    // code 7.
                    if (HttpFetcher.isWinningContextValid(winningContext, adapter2)) {
                        RtbAdRenderer rtbAdRenderer = adapter2.renderer;
                        // prepare() nulls the renderer. If it is gone by now, the load fails with
                        // code 9.
                        if (rtbAdRenderer != null) {
                            AdapterHolder helper = adapter2.helper;
                            Activity targetActivity = this.activity;
                            helper.getClass();
                            AdapterHolder.requestRtbAd(rtbAdRenderer, winningContext, targetActivity, adapter2);
                        } else {
                            adapter2.executeWithLock(new AdLoadError(9, "O7InventoryRendererAdapter already cleaned up"));
                        }
                    } else {
                        adapter2.executeWithLock(new AdLoadError(7, "Rtb winning context is null"));
                    }
                } else {
                    // An error carried by the winning context is passed on as code 7 with its
                    // message, details and extra. The casts expect each of those to be a String or
                    // null.
                    String details = (String) error.details;
                    String extra = (String) error.extra;
                    String message = (String) error.message;
                    adapter2.executeWithLock(new AdLoadError(7, message, details, extra));
                }
        }
    }

    /**
     * 0 selects the fetch step, which showAd queues with post. Any other value selects the render
     * step.
     */
    public final int mode;
}
