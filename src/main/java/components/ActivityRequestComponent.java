package components;

import android.content.Context;

import app.analytics.AnalyticsLogger;
import app.buildinfo.InstalledAppsProvider;
import app.lifecycle.ApplicationState;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The start-up component of the activity requests, with the application state, the handler that
 * starts the requests, the installed apps, the analytics and the main and storage dispatchers.
 * No file reads it yet.
 */
public final class ActivityRequestComponent implements Component {
    public final ApplicationState applicationState;
    public final Context context;
    public final RequestActivitiesHandler requestActivitiesHandler;
    public final InstalledAppsProvider installedAppsProvider;
    public final AnalyticsLogger analytics;
    public final CoroutineDispatcher mainDispatcher;
    public final CoroutineDispatcher storageDispatcher;

    public ActivityRequestComponent(ApplicationState applicationState, Context context, RequestActivitiesHandler requestActivitiesHandler, InstalledAppsProvider installedAppsProvider, AnalyticsLogger analytics, CoroutineDispatcher mainDispatcher, CoroutineDispatcher storageDispatcher) {
        this.applicationState = applicationState;
        this.context = context;
        this.requestActivitiesHandler = requestActivitiesHandler;
        this.installedAppsProvider = installedAppsProvider;
        this.analytics = analytics;
        this.mainDispatcher = mainDispatcher;
        this.storageDispatcher = storageDispatcher;
    }
}
