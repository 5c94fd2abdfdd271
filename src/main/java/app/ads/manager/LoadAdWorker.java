package app.ads.manager;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;

import adsdk.AdSdk;

import app.analytics.AnalyticsEventSink;
import app.buildinfo.EnvironmentInfo;
import app.connectivity.ConnectivityObserver;
import app.remoteconfig.AppConfig;
import app.time.TimeProvider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * One ad loader plugin of the activity's ad component. The component's factory injects every
 * field before it adds the plugin as an observer of the activity's lifecycle, and clears the
 * timestamps of its configApi.
 */
public final class LoadAdWorker implements DefaultLifecycleObserver {
    public Activity activity;
    public AppConfig config;
    public EnvironmentInfo environmentInfo;
    public AnalyticsEventSink analytics;
    public CoroutineDispatcher dispatcher;
    public Lifecycle lifecycle;
    public TimeProvider clock;
    public ConnectivityObserver connectivity;
    /** Null when the activity has no ad SDK. */
    public AdSdk adSdk;
    public final ConfigApi configApi = new ConfigApi();
}
