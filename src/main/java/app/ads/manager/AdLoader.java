package app.ads.manager;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import adsdk.AdSdk;

import app.analytics.AnalyticsEventSink;
import app.buildinfo.EnvironmentInfo;
import app.connectivity.ConnectivityObserver;
import app.dispatch3.MultiTypeHandler;
import app.remoteconfig.AppConfig;
import app.time.TimeProvider;

import callbacks.AdCallback;

import com.ixtenix.felis.core.config.domain.Ads;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Base of the ad loaders, the activity's ad loader plugins: each names the events that trigger it,
 * how long to wait before the next load and whether a cooldown is running, and loads and shows its
 * ad through the activity's ad SDK. The activity's ad component (ActivityComponentFactory kind 1)
 * injects every field before it adds the plugin as an observer of the activity's lifecycle, and
 * clears the timestamps of its state. state holds the loader's timing, adsConfig the ads
 * configuration (null until it is known) and adSdk the SDK (null when there is none). On each of
 * its trigger events the plugin loads its ad by itself (AdLoaderTrigger), and listener hears those
 * loads.
 */
public abstract class AdLoader implements DefaultLifecycleObserver {
    public Activity activity;
    public AppConfig config;
    public EnvironmentInfo environmentInfo;
    public AnalyticsEventSink analytics;
    public CoroutineDispatcher dispatcher;
    public Lifecycle lifecycle;
    public TimeProvider clock;
    public ConnectivityObserver connectivity;
    public final ConfigApi state = new ConfigApi();
    public Ads adsConfig;
    public AdSdk adSdk;
    /** Hears the loads the plugin starts by itself (the game's rewarded ad), or null. */
    public AdCallback listener;

    public abstract Set getTriggerEvents();

    public abstract Object getRemainingDelay(Continuation continuation);

    public abstract long getMinDelay();

    public abstract boolean isCooldownActive();

    public abstract Unit loadRewardedAd(AdSdk adSdk, Activity activity, AdCallback listener);

    public abstract void markRewardedScene(TimeProvider sessionManager);

    public abstract Unit showRewardedAd(AdSdk adSdk, Activity activity, MultiTypeHandler listener);

    /**
     * Time left until interval has passed since lastEventTime, at currentTime; negative once it
     * has passed.
     */
    public final long computeRemainingDelay(long lastEventTime, long interval, long currentTime) {
        return (lastEventTime + interval) - currentTime;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        AdLoaderTriggerKt.trigger(this, AdEvent.OnResume);
    }
}
