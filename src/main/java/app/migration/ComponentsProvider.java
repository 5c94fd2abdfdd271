package app.migration;

import android.content.Context;

import app.analytics.AnalyticsLogger;
import appstate.ApplicationState;
import app.buildinfo.EnvironmentProvider;
import app.buildinfo.InstalledAppsProvider;
import components.ActivityRequestComponent;
import components.AnalyticsComponent;
import components.Component;
import components.InstalledAppsComponent;
import components.RequestActivitiesHandler;

/**
 * Builds the component array; which components appear depends on one boolean resource.
 */
public final class ComponentsProvider implements sd.c {
	public final ud.a_2 contextProvider;
	public final sd.d_2 contextHolder;
	public final EnvironmentProvider installedAppsProvider;
	public final sd.e_2 requestActivitiesProvider;
	public final sd.a_2 analyticsProvider;
	public final ud.a_2 defaultDispatcherProvider;
	public final ud.a_2 mainDispatcherProvider;
	public final ud.a_2 storageDispatcherProvider;

	public ComponentsProvider(ud.a_2 contextProvider, sd.d_2 contextHolder, EnvironmentProvider installedAppsProvider, sd.e_2 requestActivitiesProvider, sd.a_2 analyticsProvider, ud.a_2 defaultDispatcherProvider, ud.a_2 mainDispatcherProvider, ud.a_2 storageDispatcherProvider) {
		this.contextProvider = contextProvider;
		this.contextHolder = contextHolder;
		this.installedAppsProvider = installedAppsProvider;
		this.requestActivitiesProvider = requestActivitiesProvider;
		this.analyticsProvider = analyticsProvider;
		this.defaultDispatcherProvider = defaultDispatcherProvider;
		this.mainDispatcherProvider = mainDispatcherProvider;
		this.storageDispatcherProvider = storageDispatcherProvider;
	}

	/**
	 * Each call creates new component objects; InstalledAppsComponent always comes first and
	 * AnalyticsComponent last.
	 */
	@Override
	public Object get() {
		// All eight dependencies are resolved before the branch, including those only the longer
		// array uses.
		ApplicationState applicationState = (ApplicationState) contextProvider.get();
		Context context = (Context) contextHolder.c;
		InstalledAppsProvider installedAppsProvider = (InstalledAppsProvider) this.installedAppsProvider.get();
		RequestActivitiesHandler requestActivitiesProvider = (RequestActivitiesHandler) this.requestActivitiesProvider.get();
		AnalyticsLogger analyticsProvider = (AnalyticsLogger) this.analyticsProvider.get();
		ae.E_2 defaultDispatcherProvider = (ae.E_2) this.defaultDispatcherProvider.get();
		ae.E_2 mainDispatcherProvider = (ae.E_2) this.mainDispatcherProvider.get();
		ae.E_2 storageDispatcherProvider = (ae.E_2) this.storageDispatcherProvider.get();
		ContextHolder.companion.getClass();
		Nd.s.f(applicationState, "applicationState");
		Nd.s.f(context, "context");
		Nd.s.f(installedAppsProvider, "installedAppsProvider");
		Nd.s.f(requestActivitiesProvider, "requestActivitiesHandler");
		Nd.s.f(analyticsProvider, "analytics");
		Nd.s.f(defaultDispatcherProvider, "defaultDispatcher");
		Nd.s.f(mainDispatcherProvider, "mainDispatcher");
		Nd.s.f(storageDispatcherProvider, "storageDispatcher");
		// True gives two components. False inserts ActivityRequestComponent in the middle, which
		// alone takes the state, request handler and main and storage dispatchers. One analytics
		// logger and one installed-apps provider are shared by all components.
		return context.getResources().getBoolean(2131034137) ? new Component[]{new InstalledAppsComponent(context, installedAppsProvider, analyticsProvider, defaultDispatcherProvider), new AnalyticsComponent(analyticsProvider)} : new Component[]{new InstalledAppsComponent(context, installedAppsProvider, analyticsProvider, defaultDispatcherProvider), new ActivityRequestComponent(applicationState, context, requestActivitiesProvider, installedAppsProvider, analyticsProvider, mainDispatcherProvider, storageDispatcherProvider), new AnalyticsComponent(analyticsProvider)};
	}
}
