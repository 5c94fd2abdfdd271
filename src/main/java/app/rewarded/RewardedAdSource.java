/*
 * Rewarded-ad loader that reloads on load failure, resume, show finish and new session, and paces
 * ads by the interval in the ads config. Loading and showing go through the loader's own adSdk
 * field, and both return null rather than Unit when that field is unset.
 */
package app.rewarded;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;

import app.time.TimeProvider;
import app.time.SessionTracker;

import android.app.Activity;

import com.ixtenix.felis.core.config.domain.Ads;
import com.ixtenix.felis.core.session.Session;

import java.util.Calendar;
import java.util.Set;

import app.ads.manager.AdEvent;
import app.ads.manager.AdLoader;
import app.ads.manager.ConfigApi;

import adsdk.AdSdk;

import callbacks.AdCallback;

import kotlin.Unit;


import app.dispatch3.MultiTypeHandler;

import Nd.s;

public final class RewardedAdSource extends AdLoader {
    /**
     * Interval used by getRemainingDelay when no ads config is set: 300000 ms, five minutes.
     */
    public final long timeoutMillis = 300000;
    public final Set triggerEvents = ArraysKt.toSet(new AdEvent[]{AdEvent.OnLoadFailed, AdEvent.OnResume, AdEvent.OnShowFinish, AdEvent.OnNewSession});

    @Override
    public final Set getTriggerEvents() {
        return this.triggerEvents;
    }

    @Override
    public final Object getRemainingDelay(Continuation continuation) {
        long lastEventTime = this.state.lastEventTime;
        Ads ads = this.adsConfig;
        // Computed from the last event time, the interval and the current clock, then clamped so
        // it is never negative.
        return new Long(Math.max(computeRemainingDelay(lastEventTime, ads != null ? ads.timing.intervalMillis : this.timeoutMillis, Calendar.getInstance().getTimeInMillis()), 0L));
    }

    @Override
    public final long getMinDelay() {
        return 0;
    }

    @Override
    public final boolean isCooldownActive() {
        ConfigApi privacyConfig = this.state;
        Ads ads = this.adsConfig;
        // Active while lastEventTime plus the interval is still after currentTime. With 1,000,000,
        // 60,000 and 1,030,000 the difference is 30,000, so it is active. Without a config, the
        // interval here is 0 rather than the 300000 default.
        return (privacyConfig.lastEventTime + (ads != null ? ads.timing.intervalMillis : 0L)) - privacyConfig.currentTime > 0;
    }

    @Override
    public final Unit loadRewardedAd(AdSdk adSdk, Activity activity, AdCallback listener) {
        s.f(adSdk, "<this>");
        AdSdk adSdk_this = this.adSdk;
        if (adSdk_this == null) {
            return null;
        }
        adSdk_this.loadRewarded(activity, listener);
        return Unit.INSTANCE;
    }

    /**
     * The argument must be a SessionTracker, or the cast throws ClassCastException.
     */
    @Override
    public final void markRewardedScene(TimeProvider sessionManager) {
        ((SessionTracker) sessionManager).setScene(Session.Scene.RewardedVideo);
    }

    @Override
    public final Unit showRewardedAd(AdSdk adSdk, Activity activity, MultiTypeHandler listener) {
        s.f(adSdk, "<this>");
        AdSdk adSdk_this = this.adSdk;
        if (adSdk_this == null) {
            return null;
        }
        adSdk_this.showRewarded(activity, listener);
        return Unit.INSTANCE;
    }
}
