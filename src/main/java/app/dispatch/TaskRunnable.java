/*
 * Runs one of many small deferred actions chosen by a kind code, using a target object and an
 * argument whose types depend on that code. Callers build an instance and post it to a handler or
 * executor, and run() casts both fields for its branch. The actions span WebView setup, ad load
 * and play failure handling, promo grid and image loading, roulette and toothbrush UI updates, and
 * lifecycle observer registration. Two branches chain together: kind 19 serves a cached promo
 * image, or else submits a kind 18 instance to the background executor, which downloads the bytes
 * and reports them through the callback. Any kind not listed falls to the default branch.
 */
package app.dispatch;

import ad.events.AdEventJsonBuilder;

import ads.config.EventLogger;
import app.ads.errors.AdLoadError;
import app.ads.errors.AdPlayError;
import ads.processing.ProcessorWrapper;
import ads.mediation.ActionFunction;
import ads.mediation.ProcessorRequestInfo;
import ads.rewarded.AdCallbacks;
import com.ixtenix.felis.ads.FullScreenAds;
import ads.rewarded.AdEvent;
import app.tracking.AdEventTracker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import app.adprovider.AdProvider;
import app.adprovider.ProcessorStateUtil;
import app.ads.events.AdLifecycleEvent;
import app.ads.manager.AdLoader;
import app.ads.manager.AdManager;
import com.ixtenix.felis.ads.dreambubble.DreamBubble;
import app.banner.RewardedHost;
import app.callback.TaskCallback;
import app.core.helpers.MultiRoleHelper;
import app.interstitial.DispatchLambda;
import app.dispatch3.UrlOpener;
import app.model.RequestManager;
import app.news.ButtonHelper;
import app.news.NewsTask;
import app.news.PromoCreativeLoader;
import app.news.PromoState;
import app.news.RewardAdListener;
import app.roulette.RouletteSliceView;
import app.roulette.ui.AnimationEndListener;
import app.storage.AppDatabaseHelper;
import app.toothpaste.buy.BuyOption;
import app.ui.ToothPasteRefresher;

import com.google.android.gms.internal.atv_ads_framework.s0;
import com.ixtenix.inventory.api.core.AdUnits;
import com.ixtenix.talkingfriends.view.roulette.RouletteAction;
import com.ixtenix.talkingfriends.view.roulette.view.RouletteView;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.TalkingGingerApplication;
import com.ixtenix.talkingginger.toothbrush.ToothbrushTimerProgressBar;
import com.ixtenix.talkingginger.toothpaste.ToothPasteState;

import util.BackgroundExecutor;

import display.ActivityHelper;

import ima.ImaState;
import ima.ImaStateListener;
import ima.ImaToggleListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

import jsbridge.JsInterface;

import talbevio.ButtonHandler;
import talbevio.TalbeVioManager;
import talbevio.NewsContext;

import media.cache.AviData;
import media.cache.DownloadCallback;
import media.cache.PromoImageHandler;

import network.StreamUtils;

import org.json.JSONObject;

import player.config.PlayerConfigHolder;
import screen.OrientationTask;
import screen.UiVisibilityTask;
import player.ui.CueRenderer;

import registry.Logger2;

import ui.showcase.ShowCaseCallback;

import D5.WebView2;
import web.WebViewClient2;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Generic form: target and argument must match the casts in the branch for kind, or run()
     * throws ClassCastException.
     */
    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Same fields, taking the argument first and the WebView as target, for the WebView branches.
     */
    public TaskRunnable(Object argument, WebView2 webView, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = webView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((WebView2) this.target).setWebViewClient((WebViewClient2) this.argument);
                return;
            // Builds the user agent from the context held in the argument and applies it to this
            // WebView's settings.
            case 1:
                ((WebView2) this.target).getSettings().setUserAgentString(app.util.DeviceInfo.userAgent((Context) this.argument));
                return;
            case 2:
                JsInterface jsInterface = (JsInterface) this.argument;
                // The interface is exposed to page scripts under the name the object itself
                // carries.
                String interfaceName = jsInterface.interfaceName;
                ((WebView2) this.target).addJavascriptInterface(jsInterface, interfaceName);
                return;
            case 3:
                AdLoadError loadError = (AdLoadError) this.argument;
                AdProvider failedProvider = (AdProvider) this.target;
                ProcessorRequestInfo requestInfo = failedProvider.adResponse;
                // A blocking request has a waiting processor. Under the tracker lock and then the
                // processor's own lock, a processor still in state 1 moves to state 3, keeps the
                // error and signals stateChanged to wake its waiter. A processor in any other
                // state is left alone. In this branch the two locks are always taken in this
                // order.
                if (requestInfo != null && requestInfo.blocking) {
                    AdEventTracker blockingTracker = failedProvider.adState;
                    ReentrantLock trackerLock = blockingTracker.lock;
                    trackerLock.lock();
                    try {
                        ProcessorWrapper processor = blockingTracker.processor;
                        if (processor != null) {
                            ReentrantLock stateLock = processor.stateLock;
                            stateLock.lock();
                            try {
                                if (processor.state == 1) {
                                    processor.state = 3;
                                    processor.error = loadError;
                                    processor.stateChanged.signal();
                                }
                            } finally {
                                stateLock.unlock();
                            }
                        }
                    } finally {
                        trackerLock.unlock();
                    }
                } else {
                    AdEventTracker tracker = failedProvider.adState;
                    // Non-blocking path: marks the tracker stopped once, then takes and releases
                    // its lock. This waits until any thread holding that lock is done before
                    // reset() runs.
                    if (!tracker.stopped) {
                        tracker.stopped = true;
                        ReentrantLock stopLock = tracker.lock;
                        stopLock.lock();
                        stopLock.unlock();
                    }
                    failedProvider.reset();
                }
                return;
            case 4:
                AdProvider adProvider = (AdProvider) this.target;
                AdEventTracker adEventTracker = adProvider.adState;
                // failureReported makes the report happen at most once per tracker, while reset()
                // below still runs on every call.
                if (!adEventTracker.failureReported) {
                    adEventTracker.failureReported = true;
                    if (adEventTracker.listener != null) {
                        ProcessorRequestInfo processorRequestInfo = adProvider.adResponse;
                        EventLogger eventLogger = adEventTracker.context.eventLogger;
                        AdUnits adUnits = processorRequestInfo.adUnit;
                        Long timestamp = processorRequestInfo.getTimestamp();
                        AdPlayError playError = (AdPlayError) this.argument;
                        int code = playError.code;
                        String stateName = ProcessorStateUtil.stateName(code);
                        Long requestNumber = processorRequestInfo.requestNumber;
                        // Duration is end time minus start time; for example, a request started at
                        // 1000 and ended at 1800 logs 800.
                        Long duration = Long.valueOf(processorRequestInfo.getEndTime() - processorRequestInfo.getStartTime());
                        AdEventJsonBuilder jsonBuilder = AdEventJsonBuilder.getInstance();
                        String providerId = adProvider.adProviderId;
                        String adapterId = processorRequestInfo.adapterId;
                        int priority = processorRequestInfo.priority;
                        String message = playError.message;
                        eventLogger.log(new AdLifecycleEvent(adUnits, providerId, timestamp, stateName, adapterId, requestNumber, priority, duration, jsonBuilder, message));
                        adEventTracker.listener.onFailed(adProvider, ProcessorStateUtil.stateName(code));
                    }
                }
                adProvider.reset();
                return;
            case 6:
                ((PlayerConfigHolder) this.target).settings.label = (String) this.argument;
                return;
            // Both listener branches hand over the ImaState's current enabled flag, read when the
            // task runs rather than when it was built.
            case 7:
                ((ImaStateListener) this.argument).onStateChanged(((ImaState) this.target).enabled);
                return;
            case 8:
                ((ImaToggleListener) this.argument).onToggled(((ImaState) this.target).enabled);
                return;
            case 12:
                PromoState promoState = (PromoState) this.target;
                JSONObject gridJson = (JSONObject) this.argument;
                // A missing or zero gts value clears the config and marks it not loaded, without
                // notifying any listener.
                long gridTime = gridJson.optLong("gts", 0L);
                if (gridTime == 0L) {
                    promoState.config = null;
                    new Date(0L);
                    promoState.loaded = false;
                } else {
                    Date gridDate;
                    try {
                        gridDate = new Date(gridTime);
                    } catch (Exception unused) {
                        promoState.config = null;
                        new Date(0L);
                        promoState.loaded = false;
                        return;
                    }
                    // The previous time is read before the new one is stored, so loaded is true
                    // only when the grid is newer. Stored 100 with gts 200 gives true, and the
                    // same 200 arriving again gives false. The new time is stored even when it is
                    // older than the last one.
                    long lastTime = promoState.prefs.getLong("NewsGridDataProxy.Grid.LastTime", 0L);
                    Date lastDate = new Date(lastTime);
                    lastDate.after(gridDate);
                    SharedPreferences.Editor editor = promoState.prefs.edit();
                    editor.putLong("NewsGridDataProxy.Grid.LastTime", gridDate.getTime());
                    editor.apply();
                    promoState.config = gridJson;
                    promoState.loaded = gridDate.after(lastDate);
                    // Listeners are copied under the list's lock and called after it is released,
                    // so a listener can add or remove listeners without deadlock or concurrent
                    // modification.
                    ArrayList snapshot = new ArrayList<>();
                    synchronized (promoState.listeners) {
                        snapshot.addAll(promoState.listeners);
                    }
                    Iterator it2 = snapshot.iterator();
                    while (it2.hasNext()) {
                        PromoCreativeLoader promoCreativeLoader = (PromoCreativeLoader) it2.next();
                        promoCreativeLoader.applyConfig(promoState.config, promoState.loaded);
                    }
                }
                return;
            case 13:
                ((RewardAdListener) ((s0) this.target).e).onButtonEvent((ButtonHelper) this.argument, true, true);
                return;
            case 15:
                AnimationEndListener model = (AnimationEndListener) this.target;
                RouletteView rouletteView = (RouletteView) model.owner;
                // Acts only while no spin is running. It hides the optional shine and shadow
                // images and the top layer, posts a follow-up task to the UI handler, and then
                // asks the state manager to show the popup for the slice in the argument.
                if (!rouletteView.spinInProgress) {
                    ImageView imageView = rouletteView.middleShineImage;
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                    ImageView imageView2 = rouletteView.shadowImage;
                    if (imageView2 != null) {
                        imageView2.setVisibility(View.GONE);
                    }
                    rouletteView.layerTopImage.setVisibility(View.GONE);
                    TalkingGingerApplication.instance.getUiHandler().post(new app.task.TaskRunnable(model, 7));
                    rouletteView.stateManager.fireActionWithData(RouletteAction.SHOW_POPUP, (RouletteSliceView) this.argument);
                }
                return;
            case 16:
                ActivityHelper.applyMode((Activity) this.argument, 2);
                return;
            case 17:
                Main main = ((ToothPasteRefresher) this.target).main;
                String source = (String) this.argument;
                Logger2 logger = main.logMarker;
                // The amount is read from the rewarded-video setting when the task runs and is
                // credited against the source string in the argument.
                int rewardedVideoRewardAmount = main.getRewardedVideoRewardAmount();
                main.awardGCFromClips(source, rewardedVideoRewardAmount);
                return;
            case 18:
                AviData loader = (AviData) this.target;
                TaskCallback downloadCallback = (TaskCallback) this.argument;
                // onStart is always called first, then exactly one of onError or onResult. The
                // read blocks on the network, which is why kind 19 submits this branch to the
                // background executor.
                downloadCallback.onStart();
                Uri downloadUri = Uri.parse(loader.file).buildUpon().build();
                URL url;
                try {
                    String address = downloadUri.toString();
                    url = new URL(address);
                } catch (MalformedURLException malformed) {
                    malformed.getMessage();
                    downloadCallback.onError(malformed);
                    return;
                }
                byte[] byteArray;
                try {
                    URLConnection openConnection = url.openConnection();
                    openConnection.connect();
                    InputStream inputStream = openConnection.getInputStream();
                    try {
                        // The whole body is buffered in memory, starting at 4096 bytes and growing
                        // as needed. The stream is closed even when copying fails.
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(4096);
                        StreamUtils.copy(inputStream, byteArrayOutputStream);
                        byteArray = byteArrayOutputStream.toByteArray();
                    } finally {
                        inputStream.close();
                    }
                } catch (Exception failure) {
                    // Any connection or read failure, including a checked IOException, goes to
                    // onError instead of escaping run().
                    failure.getMessage();
                    downloadCallback.onError(failure);
                    return;
                }
                if (byteArray == null) {
                    downloadCallback.onError(new Exception("Downloaded data is null"));
                } else {
                    downloadCallback.onResult(byteArray);
                }
                return;
            case 19:
                TaskCallback task = (TaskCallback) this.argument;
                PromoImageHandler imageHandler = (PromoImageHandler) this.target;
                // A non-empty cached file goes straight to notifyDone with the flag set to true,
                // and nothing is downloaded. A read failure, null data or an empty file all fall
                // through to the download below.
                cache: {
                    byte[] cachedData;
                    try {
                        cachedData = imageHandler.getFile().readBytes();
                    } catch (Exception unused2) {
                        String cachePath = imageHandler.getFile().filePath;
                        break cache;
                    }
                    if (cachedData == null) {
                        String cachePath = imageHandler.getFile().filePath;
                    } else if (cachedData.length != 0) {
                        imageHandler.notifyDone(task, cachedData, true);
                        return;
                    } else {
                        String cachePath = imageHandler.getFile().filePath;
                    }
                }
                DownloadCallback fetchCallback = new DownloadCallback(imageHandler, task, 0);
                // The download metadata is created from the image URL only once and is reused by
                // later calls.
                if (imageHandler.meta == null) {
                    String imageUrl = imageHandler.url;
                    imageHandler.meta = new AviData(imageUrl);
                }
                AviData meta = imageHandler.meta;
                DownloadCallback deliveryCallback = fetchCallback;
                // When the calling thread has a Looper, the callback is wrapped in a second
                // DownloadCallback before being handed to the background thread.
                if (Looper.myLooper() != null) {
                    deliveryCallback = new DownloadCallback(fetchCallback);
                }
                BackgroundExecutor.executor.execute(new TaskRunnable(18, meta, (Object) deliveryCallback));
                return;
            case 20:
                TalbeVioManager talbeVioManager = (TalbeVioManager) this.target;
                s0 newsContext = (s0) this.argument;
                RequestManager requestManager = ((NewsContext) newsContext).creatives;
                NewsTask newsTask = new NewsTask(1, talbeVioManager, newsContext);
                // Every primary handler is queued with the same NewsTask and a false flag, and the
                // list size is read again on each pass.
                for (int index = 0; index < ((ArrayList) requestManager.primary).size(); index++) {
                    requestManager.enqueue((ButtonHandler) ((ArrayList) requestManager.primary).get(index), newsTask, false);
                }
                return;
            case 21:
                RewardedHost rewardedHost = (RewardedHost) this.target;
                AdCallbacks adCallback = (AdCallbacks) this.argument;
                // showing is cleared before the show attempt. When there is no rewarded ad or
                // show() returns false, the callback still gets REWARDED_CLOSED at once; otherwise
                // nothing more happens here.
                rewardedHost.showing = false;
                FullScreenAds rewardedAd = ((AdManager) rewardedHost.adManager).rewardedAd;
                if (rewardedAd != null ? !rewardedAd.show(new DispatchLambda(rewardedHost, 10), new ActionFunction(2, adCallback, rewardedHost), new ShowCaseCallback(6, adCallback, rewardedHost)) : true) {
                    adCallback.onEvent(AdEvent.REWARDED_CLOSED);
                    return;
                }
                return;
            // Registering the task as an observer ties it to the lifecycle given in the argument.
            // Cases 22 and 23 differ only in the observer type.
            case 22:
                OrientationTask orientationTask = (OrientationTask) this.target;
                ((Lifecycle) this.argument).addObserver(orientationTask);
                return;
            case 23:
                UiVisibilityTask uiVisibilityTask = (UiVisibilityTask) this.target;
                ((Lifecycle) this.argument).addObserver(uiVisibilityTask);
                return;
            case 26:
                CueRenderer cueRenderer = (CueRenderer) this.target;
                // The counter goes up before rendering, so it also counts renders that throw.
                cueRenderer.renderCount++;
                cueRenderer.render((ArrayList) this.argument);
                return;
            case 27:
                ToothbrushTimerProgressBar toothbrushTimerProgressBar = (ToothbrushTimerProgressBar) this.target;
                // Setup happens only while the bar is not running. The image is resized to the
                // bar's height, and the three bitmaps are decoded from resources on this thread.
                if (!toothbrushTimerProgressBar.running) {
                    ImageView timerImage = (ImageView) this.argument;
                    ViewGroup.LayoutParams layoutParams = timerImage.getLayoutParams();
                    layoutParams.height = toothbrushTimerProgressBar.getHeight();
                    timerImage.setLayoutParams(layoutParams);
                    toothbrushTimerProgressBar.progressBitmap = BitmapFactory.decodeResource(toothbrushTimerProgressBar.getContext().getResources(), 2131231273);
                    toothbrushTimerProgressBar.dialBitmap = BitmapFactory.decodeResource(toothbrushTimerProgressBar.getContext().getResources(), 2131231274);
                    toothbrushTimerProgressBar.leftBitmap = BitmapFactory.decodeResource(toothbrushTimerProgressBar.getContext().getResources(), 2131231272);
                    return;
                }
                return;
            // The buy option's URI is opened in a browser from Main.
            case 28:
                Uri buyUri = ((BuyOption) this.argument).uri;
                UrlOpener.openUrlInBrowser((Main) this.target, buyUri);
                return;
            default:
                MultiRoleHelper multiRoleHelper = (MultiRoleHelper) this.target;
                ToothPasteState toothPasteState = (ToothPasteState) this.argument;
                // The ToothPasteState is saved inside a database transaction. Then the helper's
                // own runnable is posted to its handler to run after 60000 ms, which is one
                // minute.
                NewsTask transactionTask = new NewsTask(5, multiRoleHelper, toothPasteState);
                ((AppDatabaseHelper) multiRoleHelper.first).runInTransaction(transactionTask);
                ((Handler) multiRoleHelper.third).postDelayed((app.task.TaskRunnable) multiRoleHelper.second, 60000L);
                return;
        }
    }
}
