package app.ads.manager;

import android.app.Activity;

import adsdk.AdSdk;

import app.dispatch3.MultiTypeHandler;
import app.time.TimeProvider;

import callbacks.AdCallback;

import com.ixtenix.felis.core.config.domain.Ads;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Base of the ad loaders: each names the events that trigger it, how long to wait before the next
 * load and whether a cooldown is running, and loads and shows its ad through the activity's ad SDK.
 * state holds the loader's timing, adsConfig the ads configuration (null until it is known) and
 * adSdk the SDK (null when there is none).
 */
public abstract class AdLoader {
    public ConfigApi state;
    public Ads adsConfig;
    public AdSdk adSdk;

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
}
