package components;

import android.content.Context;

import app.analytics.AnalyticsLogger;
import app.buildinfo.InstalledAppsProvider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The start-up component of the installed apps, with the provider that lists them, the analytics
 * it reports to and the dispatcher it runs on. No file reads it yet.
 */
public final class InstalledAppsComponent implements Component {
    public final Context context;
    public final InstalledAppsProvider installedAppsProvider;
    public final AnalyticsLogger analytics;
    public final CoroutineDispatcher defaultDispatcher;

    public InstalledAppsComponent(Context context, InstalledAppsProvider installedAppsProvider, AnalyticsLogger analytics, CoroutineDispatcher defaultDispatcher) {
        this.context = context;
        this.installedAppsProvider = installedAppsProvider;
        this.analytics = analytics;
        this.defaultDispatcher = defaultDispatcher;
    }
}
