/*
 * Assembles the array of Component objects for injection from eight inputs, each read from its own
 * provider on every call: an ApplicationState, a Context, an installed-apps source, a
 * request-activities handler, an analytics logger and three coroutine dispatchers. A boolean
 * resource of the Context picks between two arrays. When it is true, the array holds
 * InstalledAppsComponent and AnalyticsComponent. When it is false, ActivityRequestComponent sits
 * between them. Each call builds new component instances.
 */
package app.migration;

import android.content.Context;

import app.analytics.AnalyticsLogger;
import app.lifecycle.ApplicationState;
import app.buildinfo.EnvironmentProvider;
import app.buildinfo.InstalledAppsProvider;
import components.ActivityRequestComponent;
import components.AnalyticsComponent;
import components.Component;
import components.InstalledAppsComponent;
import components.RequestActivitiesHandler;

public final class ComponentsProvider implements dagger.internal.Factory {
	/**
	 * Its value is cast to ApplicationState, not Context. Only ActivityRequestComponent receives
	 * it.
	 */
	public final javax.inject.Provider contextProvider;
	/**
	 * Yields the Context, which both branches use and which also supplies the resource flag that
	 * picks the branch.
	 */
	public final dagger.internal.InstanceFactory contextHolder;
	public final EnvironmentProvider installedAppsProvider;
	/**
	 * The handler from this provider goes only to ActivityRequestComponent, so the true branch
	 * ignores it.
	 */
	public final dagger.internal.Provider requestActivitiesProvider;
	public final dagger.internal.DelegateFactory analyticsProvider;
	/**
	 * The default dispatcher goes to InstalledAppsComponent. The main and storage dispatchers go
	 * only to ActivityRequestComponent.
	 */
	public final javax.inject.Provider defaultDispatcherProvider;
	public final javax.inject.Provider mainDispatcherProvider;
	public final javax.inject.Provider storageDispatcherProvider;

	public ComponentsProvider(javax.inject.Provider contextProvider, dagger.internal.InstanceFactory contextHolder, EnvironmentProvider installedAppsProvider, dagger.internal.Provider requestActivitiesProvider, dagger.internal.DelegateFactory analyticsProvider, javax.inject.Provider defaultDispatcherProvider, javax.inject.Provider mainDispatcherProvider, javax.inject.Provider storageDispatcherProvider) {
		this.contextProvider = contextProvider;
		this.contextHolder = contextHolder;
		this.installedAppsProvider = installedAppsProvider;
		this.requestActivitiesProvider = requestActivitiesProvider;
		this.analyticsProvider = analyticsProvider;
		this.defaultDispatcherProvider = defaultDispatcherProvider;
		this.mainDispatcherProvider = mainDispatcherProvider;
		this.storageDispatcherProvider = storageDispatcherProvider;
	}

	@Override
	public Object get() {
		// All eight providers are read before the branch, so each one is fetched even when the
		// true branch leaves some of the values unused.
		ApplicationState applicationState = (ApplicationState) contextProvider.get();
		Context context = (Context) contextHolder.get();
		InstalledAppsProvider installedAppsProvider = (InstalledAppsProvider) this.installedAppsProvider.get();
		RequestActivitiesHandler requestActivitiesProvider = (RequestActivitiesHandler) this.requestActivitiesProvider.get();
		AnalyticsLogger analyticsProvider = (AnalyticsLogger) this.analyticsProvider.get();
		kotlinx.coroutines.CoroutineDispatcher defaultDispatcherProvider = (kotlinx.coroutines.CoroutineDispatcher) this.defaultDispatcherProvider.get();
		kotlinx.coroutines.CoroutineDispatcher mainDispatcherProvider = (kotlinx.coroutines.CoroutineDispatcher) this.mainDispatcherProvider.get();
		kotlinx.coroutines.CoroutineDispatcher storageDispatcherProvider = (kotlinx.coroutines.CoroutineDispatcher) this.storageDispatcherProvider.get();
		ContextHolder.companion.getClass();
		Nd.s.f(applicationState, "applicationState");
		Nd.s.f(context, "context");
		Nd.s.f(installedAppsProvider, "installedAppsProvider");
		Nd.s.f(requestActivitiesProvider, "requestActivitiesHandler");
		Nd.s.f(analyticsProvider, "analytics");
		Nd.s.f(defaultDispatcherProvider, "defaultDispatcher");
		Nd.s.f(mainDispatcherProvider, "mainDispatcher");
		Nd.s.f(storageDispatcherProvider, "storageDispatcher");
		// A true resource value gives a two-element array and a false value gives a three-element
		// array. In both, InstalledAppsComponent comes first and AnalyticsComponent comes last,
		// and both share the same analytics logger instance.
		return context.getResources().getBoolean(2131034137) ? new Component[]{new InstalledAppsComponent(context, installedAppsProvider, analyticsProvider, defaultDispatcherProvider), new AnalyticsComponent(analyticsProvider)} : new Component[]{new InstalledAppsComponent(context, installedAppsProvider, analyticsProvider, defaultDispatcherProvider), new ActivityRequestComponent(applicationState, context, requestActivitiesProvider, installedAppsProvider, analyticsProvider, mainDispatcherProvider, storageDispatcherProvider), new AnalyticsComponent(analyticsProvider)};
	}
}
