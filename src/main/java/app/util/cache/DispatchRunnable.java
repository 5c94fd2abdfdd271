/*
 * Runs deferred actions for several unrelated components: each instance holds an integer kind, a
 * target and a payload, and run switches on kind, casting both objects to the types that branch
 * expects. Most branches pass the payload to one method of the target; others reparse cue JSON,
 * rewind an ad refresh timer or drain pending impressions. Kinds with no branch end by evaluating
 * an MRAID script on a WebView.
 */
package app.util.cache;

import ad.display.AdContainer;
import app.adcache.AdUnitQueue;
import ad.display.BaseAdUnit;

import ads.inventory.Inventory;
import ads.refresh.RefreshTimer;
import ads.session.SessionBase;
import ads.tracking.TrackingSession;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.MutableLiveData;

import app.adcache.AdUnitEntry;
import app.adprovider.AdProvider;
import app.ads.config.ConsentManager;
import app.animation.FrameRequest;
import app.state.SurfaceState;
import app.bridge.InitializationHandler;
import app.bridge.ResultListener;
import app.bridge.WebResultHandler;
import app.events.StateEvent;
import app.events.StatusEvent;
import app.events.UpdateEvent;
import app.frames.FrameListener;
import app.ixbenia.ImpressionTracker;
import app.interstitial.AdapterObserver;
import app.interstitial.InterstitialAdapter;
import app.interstitial.InterstitialModel;
import kotlin.jvm.internal.Intrinsics;
import app.items.ItemTracker;
import app.model2.TextQuad;
import app.mraid.MraidScript;
import app.news.CanvasSurfaceBase;
import app.options.DisplayOption;
import app.playback.PlayerConfig;
import app.player2.JsBridge;
import app.player2.WebViewController;
import app.rewarded.RewardedCallback;
import app.rewarded.RewardedHolder;
import app.setup.ConfigReceiver;
import D5.WebView2;
import displaystrategy.AdDisplayStrategy;
import placement.PlacementSpec;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;
import com.ixtenix.felis.ixbenia.data.GWOfferData;
import com.ixtenix.felis.ixbenia.utils.GWImpression;
import com.ixtenix.talkingfriends.ImageUpdateRunnable;
import com.ixtenix.talkingfriends.view.roulette.RouletteAction;
import com.ixtenix.talkingfriends.view.roulette.view.RouletteView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Runs one of several deferred actions, chosen by {@code kind}, on a target with a payload. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; 13 and any value outside 0 to 22 fall through to the script
     * evaluation.
     */
    public final int kind;
    /**
     * Target and payload types depend on kind; a mismatch only fails, with ClassCastException,
     * once run casts them.
     */
    public final Object target;
    public final Object payload;
    public DispatchRunnable(int i, Object obj, Object obj2) {
        kind= i;
        target = obj;
        payload = obj2;
    }

    /**
     * Fixes kind at 12, with the tracking session as target and the activity as payload.
     */
    public DispatchRunnable(TrackingSession storage, Inventory inventory, Activity activity, DisplayOption option) {
        kind= 12;
        target = storage;
        payload = activity;
    }

    /**
     * Copies the tracker's pending offers and clears the list while holding its lock, so offers
     * added later wait for the next drain. It then reports one GWImpression per offer under the
     * payload key outside the lock; an empty copy reports nothing.
     */
    private void sendImpressions() {
        ImpressionTracker holder = (ImpressionTracker) target;
        String key = (String) this.payload;
        ArrayList copy;
        synchronized (holder.pendingOffers) {
            ArrayList items = holder.pendingOffers;
            copy = new ArrayList(items);
            holder.pendingOffers.clear();
        }
        if (copy.size() > 0) {
            ArrayList impressions = new ArrayList<>();
            for (GWOfferData data : (ArrayList<GWOfferData>) copy) {
                String signature = data.getSignature();
                String payload = data.getPayload();
                String id = data.getId();
                int rowIdx = data.getRowIdx();
                int colIdx = data.getColIdx();
                impressions.add(new GWImpression(rowIdx, colIdx, signature, payload, id));
            }
            ImpressionTracker.report(key, impressions);
        }
    }

    /**
     * Each branch leaves the method itself, so only kinds without a branch reach the statement
     * after the switch.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Kinds 0 to 2 pass a state, status or update event to the matching EventHandler
            // method.
            case 0 -> {
                ((EventHandler) this.target).handleStateEvent((StateEvent) this.payload);
                return;
            }
            case 1 -> {
                ((EventHandler) this.target).handleStatusEvent((StatusEvent) this.payload);
                return;
            }
            case 2 -> {
                ((EventHandler) this.target).handleUpdateEvent((UpdateEvent) this.payload);
                return;
            }
            case 3 -> {
                ((RemovalListener) this.target).onRemoval((RemovalNotification) this.payload);
                return;
            }
            // Builds the background bitmap from a one-element list holding the frame request, on
            // whatever thread runs this, then posts an ImageUpdateRunnable carrying it through
            // runOnUiThread.
            case 4 -> {
                com.ixtenix.talkingfriends.FriendsBaseActivity activity = (com.ixtenix.talkingfriends.FriendsBaseActivity) this.target;
                ArrayList<FrameRequest> bitmap = new ArrayList<>(1);
                bitmap.add((FrameRequest) payload);
                Bitmap bitmap1 = activity.setupBackground(bitmap, true);
                final ImageUpdateRunnable androidRunnable = new ImageUpdateRunnable(bitmap1, 0);
                activity.runOnUiThread(androidRunnable);
                return;
            }
            // Closes the roulette only while the handler is active and the payload is the very
            // RouletteView instance the helper now holds, so a request for a replaced view does
            // nothing.
            case 5 -> {
                com.ixtenix.talkingfriends.view.roulette.RouletteActionHandler actionHandler = (com.ixtenix.talkingfriends.view.roulette.RouletteActionHandler) this.target;
                if (actionHandler.active) {
                    RouletteView rouletteView = actionHandler.viewHelper.getRouletteView();
                    if ((RouletteView) this.payload == rouletteView) {
                        actionHandler.viewHelper.getStateManager().fireAction(RouletteAction.CLOSE);
                    }
                }
                return;
            }
            case 6 -> {
                ((ConfigReceiver) this.target).applyConfig((PlayerConfig) this.payload);
                return;
            }
            // Hides the fixed image view in the payload activity unless the surface state is
            // marked invalid.
            case 7 -> {
                if (!((SurfaceState) this.target).invalid) {
                    ((ImageView) ((Activity) this.payload).findViewById(2131427441)).setVisibility(View.GONE);
                }
                return;
            }
            // Acts only when the current record's first queued unit for its placement has the same
            // adProviderId as the payload. The refresh timer is then rewound so that 90% of the
            // unit's hide delay counts as elapsed, and restarted with start(3000L, false).
            case 8 -> {
                AdContainer container = (AdContainer) this.target;
                AdDisplayStrategy e = container.getCurrentRecord();
                if (e != null) {
                    CanvasSurfaceBase canvasSurfaceBase = (CanvasSurfaceBase) e;
                    PlacementSpec key = (PlacementSpec) canvasSurfaceBase.placement;
                    Object o = ((AdUnitQueue) canvasSurfaceBase.storageController).findFirst(key).unit;
                    if (((AdProvider) o).adProviderId.equals(((AdProvider) this.payload).adProviderId)) {
                        // The cast truncates: hideDelayMs 10000 gives 9000, and 333 gives 299
                        // rather than 299.7.
                        long v = (long) (((BaseAdUnit) o).hideDelayMs * 0.9);
                        Objects.toString(container.adUnits);
                        RefreshTimer timer = container.timer;
                        timer.getElapsedMillis();
                        // Pausing and setting the elapsed time and start stamp happen under the
                        // timer's lock, so another holder of that lock never sees only part of the
                        // reset.
                        synchronized (timer) {
                            timer.pause();
                            timer.elapsedMillis = v;
                            timer.lastStartMillis = System.currentTimeMillis();
                        }
                        timer.start(3000L, false);
                    }
                }
                return;
            }
            // observeForever keeps the new AdapterObserver attached to the model's state
            // regardless of any lifecycle until it is removed explicitly.
            case 9 -> {
                InterstitialAdapter adapter = (InterstitialAdapter) this.target;
                adapter.getClass();
                ((InterstitialModel) this.payload).state.observeForever(new AdapterObserver(adapter, 1));
                return;
            }
            case 10 -> {
                FragmentStrictMode strictMode = FragmentStrictMode.INSTANCE;
                FragmentStrictMode.Policy policy = (FragmentStrictMode.Policy) this.target;
                Intrinsics.checkNotNullParameter(policy, "$policy");
                Violation violation = (Violation) this.payload;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                policy.getListener$fragment_release().onViolation(violation);
                return;
            }
            case 11 -> {
                SessionBase storage = (TrackingSession) this.target;
                storage.getClass();
                storage.reportError(((AdUnitEntry) this.payload).unit, "No views were passed");
                return;
            }
            case 12 -> {
                ((TrackingSession) this.target).bind(null);
                throw null;
            }
            // Adds only items the owner lacks: removeAll trims the payload list itself, then the
            // remainder is appended and passed to onItemsAdded. Owner [a, b] with payload [b, c]
            // ends as [a, b, c] and reports [c]; a duplicate inside the payload is kept twice.
            case 14 -> {
                FrameListener listener = (FrameListener) this.target;
                List toRemove = (ArrayList) this.payload;
                ItemTracker owner = (ItemTracker) listener.owner;
                ArrayList items = owner.items;
                toRemove.removeAll(items);
                ArrayList list = new ArrayList(toRemove);
                items.addAll(list);
                owner.onItemsAdded(list);
                return;
            }
            // Exposes the bridge to scripts in the payload WebView under the name
            // SDKPlaylistItemCallbackController; kinds 18 and 19 do the same for their handlers.
            case 15 -> {
                JsBridge bridge = (JsBridge) this.target;
                bridge.getClass();
                ((WebView2) this.payload).addJavascriptInterface(bridge, "SDKPlaylistItemCallbackController");
                return;
            }
            // Runs the payload as JavaScript in the controller's WebView, discarding the result.
            case 16 -> {
                ((WebViewController) this.target).webView.evaluateJavascript((String) this.payload, null);
                return;
            }
            // Each run adds a new RewardedCallback wrapping the holder, so repeated runs register
            // several listeners.
            case 17 -> {
                RewardedCallback callback = new RewardedCallback((RewardedHolder) this.payload);
                ((ConsentManager) this.target).addListener(callback);
                return;
            }
            case 18 -> {
                InitializationHandler handler = (InitializationHandler) this.target;
                handler.getClass();
                ((WebView2) this.payload).addJavascriptInterface(handler, "InitializationHandler");
                return;
            }
            case 19 -> {
                WebResultHandler handler = (WebResultHandler) this.target;
                ((WebView2) this.payload).addJavascriptInterface(handler, "WebResultHandler");
                return;
            }
            // For every listener the payload JSON array is parsed again into TextQuads of begin,
            // end, text and cueType. Percentage times are resolved against that listener's
            // duration, and the result is posted to its cues LiveData; each listener must be an
            // InterstitialAdapter.
            case 20 -> {
                for (ResultListener visitor : (HashSet<ResultListener>)((WebResultHandler) this.target).listeners) {
                    ArrayList quads = null;
                    Object payL = this.payload;
                    JSONArray array = null;
                    // A null or unparsable payload leaves quads null, so every listener receives
                    // an empty list.
                    if (payL != null) {
                        try {
                            array = new JSONArray((String) payL);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (array != null) {
                            quads = new ArrayList<>();
                            for (int i = 0; i < array.length(); ++i) {
                                // An element that is not a JSON object throws in getJSONObject and
                                // is skipped, so the other cues still load.
                                try {
                                    JSONObject object = array.getJSONObject(i);
                                    TextQuad quad = null;
                                    if (object != null) {
                                        // A missing begin becomes an empty string, while a missing
                                        // end, text or cueType stays null.
                                        String o = object.optString("begin");
                                        String end = null;
                                        if (object.has("end")) {
                                            end = object.optString("end");
                                        }
                                        quad = new TextQuad(o, end, object.optString("text", null), object.optString("cueType", null));
                                    }
                                    quads.add(quad);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    InterstitialAdapter adapter = (InterstitialAdapter) visitor;
                    // An unset duration counts as 0, so every percentage time then becomes "0.0".
                    Double valueNullable = (Double) adapter.duration.getValue();
                    double dV;
                    if (valueNullable != null) {
                        dV = valueNullable;
                    } else {
                        dV = 0.0D;
                    }
                    MutableLiveData liveData = adapter.cues;
                    ArrayList arrayList2 = quads != null ? new ArrayList(quads) : new ArrayList();
                    // Percentage offsets are converted to absolute values of the duration.
                    for (int i = 0; i < arrayList2.size(); ++i) {
                        TextQuad cue = (TextQuad) arrayList2.get(i);
                        // With duration 120, begin "25%" becomes "30.0" and end "50%" becomes
                        // "60.0"; an end without % is kept as is. End is converted only when begin
                        // is a percentage, and a malformed number throws NumberFormatException out
                        // of run.
                        if (cue.first.contains("%")) {
                            double firstValue = Double.parseDouble(cue.first.replace("%", "")) * dV / 100.0D;
                            String secondValue = cue.second;
                            if (secondValue != null && secondValue.contains("%")) {
                                secondValue = String.valueOf(Double.parseDouble(secondValue.replace("%", "")) * dV / 100.0D);
                            }
                            String valueStr = String.valueOf(firstValue);
                            arrayList2.set(i, new TextQuad(valueStr, secondValue, cue.third, cue.fourth));
                        }
                    }
                    // LiveData.setValue must be called on the main thread, so kind 20 has to run
                    // there.
                    liveData.setValue(arrayList2);
                }
                return;
            }
            // Reports only the offer's impression URL, with no impression list.
            case 21 -> {
                ImpressionTracker holder = (ImpressionTracker) target;
                holder.getClass();
                GWOfferData data = (GWOfferData) payload;
                String impUrl = data.getImpUrl();
                ImpressionTracker.report(impUrl, null);
                return;
            }
            case 22 -> {
                sendImpressions();
                return;
            }
        }
        // Fallback: evaluates the payload's MRAID script in the target WebView without a result
        // callback.
        String script = ((MraidScript) this.payload).toScript();
        ((WebView) target).evaluateJavascript(script, null);
    }
}
