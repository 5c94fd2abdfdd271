/*
 * Loads one TalbeVio button promo from remote config and keeps its display state in
 * SharedPreferences. start must run first, because it fetches the preferences that reset,
 * applyConfig and setLastShownPosition use. applyConfig parses the promo, builds a ButtonHandler
 * for each non-empty creative, restores or clears the stored state, installs a NewsContext as the
 * active request and queues two background tasks. reset and onCreativesReady report to the
 * NewsGridManager held by the listener: reset passes null, and onCreativesReady passes an empty
 * string once the creatives are ready.
 */
package talbevio;

import app.dispatch.TaskRunnable;
import app.dispatch3.MultiTypeHandler;
import app.holder2.TaggedHolder;
import app.model.RequestManager;
import app.news.ButtonConfig;
import app.news.NewsGridManager;
import app.news.PromoCreativeLoader;
import app.news.PromoData;
import app.news.PromoRunnable;
import app.news.RewardAdListener;

import android.content.SharedPreferences;

import com.google.android.gms.internal.atv_ads_framework.s0;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import util.BackgroundExecutor;
import app.prefs.PreferencesHelper;

public final class TalbeVioManager extends PromoCreativeLoader {
    public SharedPreferences prefs;
    /**
     * Strings loaded from the ButtonImpressions preference on a non-reset apply and cleared on a
     * reset apply; the stored preference is not changed here.
     */
    public HashSet buttonImpressions;
    
    @Override
    public final void reset(boolean shouldResetState) {
        // Removes the two stored context values, so the next non-reset apply reads them as 0.
        if (shouldResetState) {
            final SharedPreferences.Editor edit = this.prefs.edit();
            edit.remove("TalbeVioManager.Context.OpenCount");
            edit.remove("TalbeVioManager.Context.LastNextShownCreative.Position");
            edit.apply();
        }
        super.reset(shouldResetState);
        ((NewsGridManager)listener.payload).onButtonReady(null, false);
    }
    
    @Override
    public final void start(MultiTypeHandler multiTypeHandler) {
        // prefs stays null until this runs, so this must come before any method that reads or
        // writes it.
        this.prefs = PreferencesHelper.getPreferences(context);
        super.start(multiTypeHandler);
    }
    
    @Override
    public final void applyConfig(JSONObject data, boolean reset) {
        // Without reset, an existing active request is kept and the new config is ignored.
        if (!reset && this.activeRequest != null) {
            return;
        }
        PromoData promoData = null;
        // The promo is expected under "pc" and then "gC". Only a missing "gC" inside a present
        // "pc" reports data-missing; a missing "pc" falls through without a report.
        JSONObject contextJson = data.optJSONObject("pc");
        if (contextJson != null) {
            contextJson = contextJson.optJSONObject("gC");
            if (contextJson != null) {
                promoData = settings.parsePromo(contextJson);
            }
            else {
                reportError("data-missing");
            }
        }
        // With no promo, the manager resets without clearing the stored state.
        if (promoData == null) {
            reset(false);
            return;
        }
        if (reset) {
            final SharedPreferences.Editor edit = this.prefs.edit();
            edit.remove("TalbeVioManager.Context.OpenCount");
            edit.remove("TalbeVioManager.Context.LastNextShownCreative.Position");
            edit.apply();
        }
        // When hasUnmatchedItems returns false, the manager resets the same way, without building
        // a request.
        if (!this.hasUnmatchedItems(promoData)) {
            this.reset(false);
            return;
        }
        RewardAdListener rewardAdListener = new RewardAdListener();
        rewardAdListener.data = promoData;
        rewardAdListener.cache = this.cache;
        rewardAdListener.creativesPath = this.creativesPath;
        rewardAdListener.init();
        RequestManager manager = new RequestManager();
        manager.store = promoData;
        TalbeVioType newsType = (TalbeVioType)callback;
        manager.queue = this.cache;
        manager.pending = this.creativesPath;
        // primary gets one ButtonHandler for each non-empty item and skips empty ones, so
        // positions in primary can differ from positions in items. For example, items [A, empty,
        // B] put handlers for A and B at 0 and 1.
        int size = ((PromoData)manager.store).items.size();
        manager.primary = new ArrayList<>(size);
        for (int i = 0; i < ((PromoData)manager.store).items.size(); i++) {
            ButtonConfig buttonConfig = (ButtonConfig)((PromoData)manager.store).items.get(i);
            ButtonHandler buttonHandler;
            if (buttonConfig.isEmpty()) {
                buttonHandler = null;
            }
            else {
                // A non-empty item must be a CreativeData, or this cast throws ClassCastException.
                CreativeData creativeData = (CreativeData)buttonConfig;
                TaggedHolder holder = (TaggedHolder)manager.queue;
                String pending = (String)manager.pending;
                buttonHandler = new ButtonHandler();
                buttonHandler.creativeData = creativeData;
                // The handler's load state comes from the cache entry for this image URL under the
                // creatives path.
                buttonHandler.state = holder.getOrCreateEntry(creativeData.buttonImageUrl, pending);
            }
            if (buttonHandler != null) {
                ((ArrayList)manager.primary).add(buttonHandler);
            }
        }
        NewsContext newsContext = new NewsContext(promoData, rewardAdListener);
        newsContext.creatives = manager;
        // A fresh apply restores the counters from preferences, with 0 as the default. A reset
        // apply never sets them, so they stay 0, matching the keys just removed.
        if (!reset) {
            newsContext.openCount = this.prefs.getInt("TalbeVioManager.Context.OpenCount", 0);
            newsContext.lastShownPosition = this.prefs.getInt("TalbeVioManager.Context.LastNextShownCreative.Position", 0);
            Set stringSet = this.prefs.getStringSet("TalbeVioManager.ButtonImpressions", new HashSet<>(5));
            // Copied into a new set, so later changes here do not alter the set returned by the
            // preferences.
            this.buttonImpressions = new HashSet<>(stringSet);
        }
        else {
            HashSet buttonImpressions = this.buttonImpressions;
            if (buttonImpressions != null) {
                buttonImpressions.clear();
            }
        }
        // Set before the background tasks start, so they see this request, and so later
        // applyConfig calls without reset are ignored.
        this.activeRequest = newsContext;
        updateStatus(newsContext, false);
        promoData.toString();
        s0 activeRequest = this.activeRequest;
        final Executor executor = BackgroundExecutor.executor;
        // Both tasks receive the same request object captured just above.
        executor.execute(new PromoRunnable(this, activeRequest, 0));
        executor.execute(new TaskRunnable(20, this, activeRequest));
    }
    
    @Override
    public final void onCreativesReady(s0 s0) {
        super.onCreativesReady(s0);
        if (super.ready) {
            ((NewsGridManager)listener.payload).onButtonReady("", false);
        }
    }
    
    public final void setLastShownPosition(NewsContext newsContext, int n) {
        boolean b;
        // Negative positions are rejected with IllegalStateException, and an unchanged value skips
        // the write. For example, with 2 stored, n = 2 returns at once, while n = 3 stores 3 and
        // writes it with an asynchronous apply.
        if (n >= 0) {
            b = true;
        }
        else {
            b = false;
        }
        if (b) {
            if (newsContext.lastShownPosition == n) {
                return;
            }
            newsContext.lastShownPosition = n;
            this.prefs.edit().putInt("TalbeVioManager.Context.LastNextShownCreative.Position", n).apply();
            return;
        }
        else {
            throw new IllegalStateException("lastNextShownCreativePosition must be >= 0");
        }
    }
}
