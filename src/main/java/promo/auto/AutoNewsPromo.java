/*
 * Loads and shows the auto-opening news promo and holds it back when it has already shown in the
 * same session. It keeps the shown flag, session id and time in SharedPreferences. start must run
 * first, because it loads the preferences and stored history that the other methods read.
 * applyConfig parses the "pc"/"nC" config into a request and hands it to a background
 * PromoRunnable. onCreativesReady then either parks the request in pendingEntry or marks it ready
 * and posts showAutoNews to the main thread. markShown records a showing, and reset(true) erases
 * that record.
 */
package promo.auto;

import app.analytics.AnalyticsEventSink;
import app.device.AnalyticsEvent;
import app.dispatch3.MultiTypeHandler;
import app.news.PromoRunnable;
import app.news.NewsGridManager;
import app.news.PromoCreativeLoader;
import app.news.PromoData;
import app.news.RewardAdListener;
import felis.di.ServiceLocator;
import session.SessionState;
import util.BackgroundExecutor;
import app.prefs.PreferencesHelper;
import app.runtime.SessionIdProvider;
import app.util.Threads;
import callbacks.StateCallback;

import com.google.android.gms.internal.atv_ads_framework.s0;

import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.Date;

public final class AutoNewsPromo extends PromoCreativeLoader {
    /**
     * Set in start. reset(true), applyConfig and markShown all dereference it, so they need start
     * to have run.
     */
    public SharedPreferences prefs;
    /**
     * Time of the last recorded showing, or epoch 0 when none is stored.
     */
    public Date lastShownTime;
    /**
     * Session id of the last recorded showing, defaulting to 1. onCreativesReady compares it with
     * the current session.
     */
    public int sessionId;
    /**
     * Read from the "uCSC" flag in the "pc" config, defaulting to true when "pc" is present. It
     * stays false until a config with "pc" arrives.
     */
    public boolean cappingEnabled;
    /**
     * A ready request held back by capping until selectEntry releases it. reset clears it.
     */
    public s0 pendingEntry;
    /**
     * Last visibility passed to updateVisibility, kept so that repeated values are skipped.
     */
    public boolean visible;

    @Override
    public final void reset(boolean clearHistory) {
        // With clearHistory, the stored showing is wiped, so the next session check starts again
        // from session 1 and epoch 0.
        if (clearHistory) {
            this.sessionId = 1;
            this.lastShownTime = new Date(0);
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.remove("AutoNewsManager.News.Shown");
            edit.remove("AutoNewsManager.News.LastShownSessionId");
            edit.remove("AutoNewsManager.News.LastShownTime");
            edit.apply();
        }
        super.reset(clearHistory);
        // Drops any held request, then marks whatever request is active (possibly null) as not
        // visible.
        this.pendingEntry = null;
        updateVisibility(this.activeRequest, false);
    }

    @Override
    public final void start(MultiTypeHandler multiTypeHandler) {
        SharedPreferences preferences = PreferencesHelper.getPreferences(this.context);
        this.prefs = preferences;

        // Missing keys fall back to session 1 and epoch 0, the same values reset(true) writes.
        this.sessionId = preferences.getInt("AutoNewsManager.News.LastShownSessionId", 1);
        this.lastShownTime = new Date(
                this.prefs.getLong("AutoNewsManager.News.LastShownTime", new Date(0).getTime())
        );
        // Marks the current active request visible before the base start runs.
        updateVisibility(this.activeRequest, true);
        super.start(multiTypeHandler);
    }

    @Override
    public final void applyConfig(JSONObject json, boolean forced) {
        PromoData promoData;
        // cappingEnabled is refreshed from every config that has "pc", even when the early return
        // below skips the rest.
        JSONObject optJSONObject = json.optJSONObject("pc");
        if (optJSONObject != null) {
            this.cappingEnabled = optJSONObject.optBoolean("uCSC", true);
        }
        // An unforced config is ignored while a request is active. A forced config goes on to
        // rebuild the request or reset.
        if (!forced && this.activeRequest != null) {
            return;
        }
        // If capping is on and a showing is already recorded, an unforced config logs
        // "already-shown" and resets without loading anything. A forced config clears the flag and
        // carries on.
        if (this.cappingEnabled && this.prefs.getBoolean("AutoNewsManager.News.Shown", false)) {
            if (!forced) {
                ((AutoPromoKind) this.callback).getClass();
                ((AnalyticsEventSink) ServiceLocator.getSettingsStore()).logEvent(
                        new AnalyticsEvent(
                                "promo-main",
                                "already-shown",
                                0L,
                                null,
                                false,
                                null,
                                (String) null,
                                (String) null,
                                (String) null,
                                (String) null,
                                (Long) null,
                                "auto",
                                false,
                                6140,
                                null
                        )
                );
                reset(false);
                return;
            }
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.remove("AutoNewsManager.News.Shown");
            edit.apply();
        }
        // If "pc" is present but has no "nC", this reports "data-missing". If "pc" is absent, it
        // falls through to reset quietly.
        JSONObject optJSONObject2 = json.optJSONObject("pc");
        if (optJSONObject2 != null) {
            JSONObject optJSONObject3 = optJSONObject2.optJSONObject("nC");
            if (optJSONObject3 != null) {
                promoData = this.settings.parsePromo(optJSONObject3);
            } else {
                reportError("data-missing");
                promoData = null;
            }
        } else {
            promoData = null;
        }
        // A request is built only when hasUnmatchedItems holds for the parsed promo. Otherwise it
        // falls through to reset(false).
        if (promoData != null && hasUnmatchedItems(promoData)) {
            // The listener shares this loader's cache and creatives path, and init runs only after
            // both are set.
            RewardAdListener rewardAdListener = new RewardAdListener();
            rewardAdListener.data = promoData;
            rewardAdListener.cache = this.cache;
            rewardAdListener.creativesPath = this.creativesPath;
            rewardAdListener.init();
            s0 request = new s0(promoData, rewardAdListener);
            // The new request must become active before its visibility update, which acts only on
            // the active request.
            this.activeRequest = request;
            updateStatus(request, false);
            updateVisibility(this.activeRequest, true);
            promoData.toString();
            s0 current = this.activeRequest;
            // Creative loading runs on the worker executor with the request captured here.
            BackgroundExecutor.worker.execute(new PromoRunnable(this, current, 0));
            return;
        }
        reset(false);
    }

    @Override
    public final void handleResponse(s0 request) {
        // Hides the request, if it is still the active one, before the base handling runs.
        updateVisibility(request, false);
        super.handleResponse(request);
    }

    @Override
    public final void onCreativesReady(s0 request) {
        this.callback.reportShown((PromoData) request.d);
        // The session id is narrowed from long to int in the same way markShown stores it, so
        // equal sessions compare equal.
        int currentSession = (int) ((SessionIdProvider) ServiceLocator.getTimeProvider()).getSessionId();
        boolean capped = ((SessionState) ServiceLocator.getTimeProvider()).isCapped();
        // Example: with capping on, stored session 4 and current session 4, the request is held in
        // pendingEntry; with current session 5, it shows at once. The time provider's own isCapped
        // can hold the request even when capping is off.
        if ((this.cappingEnabled || capped) && currentSession == this.sessionId) {
            this.pendingEntry = request;
        } else {
            this.pendingEntry = null;
            updateStatus(request, true);
            showWhenReady();
        }
    }

    /** Ready auto news opens by itself, on the main thread. */
    private void showWhenReady() {
        // Needs both ready and a listener. Otherwise nothing is posted and the request only waits.
        if (this.ready && this.listener != null) {
            NewsGridManager manager = (NewsGridManager) this.listener.payload;
            Threads.post(manager::showAutoNews);
        }
    }

    /**
     * The auto news has shown: in this session and at this time, which its capping holds it to.
     */
    public final void markShown() {
        // Uses the same long-to-int narrowing as onCreativesReady, so a later check in the same
        // session finds a match.
        this.sessionId = (int) ((SessionIdProvider) ServiceLocator.getTimeProvider()).getSessionId();
        this.lastShownTime = new Date();
        // apply updates the in-memory preferences at once and writes to disk in the background.
        // applyConfig reads the Shown flag back to decide whether capping applies.
        this.prefs.edit().putBoolean("AutoNewsManager.News.Shown", true)
                .putInt("AutoNewsManager.News.LastShownSessionId", this.sessionId)
                .putLong("AutoNewsManager.News.LastShownTime", this.lastShownTime.getTime()).apply();
    }

    /**
     * Marks a request that capping held in pendingEntry as ready, as onCreativesReady does when
     * no cap applies.
     */
    public final void selectEntry(s0 request) {
        this.pendingEntry = null;
        updateStatus(request, true);
        showWhenReady();
    }

    public final void updateVisibility(s0 request, boolean visible) {
        // Only the active request's visibility is tracked. Any other request, stale or new, is
        // ignored.
        if (request != this.activeRequest) {
            return;
        }
        if (visible == this.visible) {
            return;
        }
        this.visible = visible;
        MultiTypeHandler multiTypeHandler = this.listener;
        if (multiTypeHandler != null) {
            StateCallback stateManager = ((NewsGridManager) multiTypeHandler.payload).stateManager;
        }
    }
}
