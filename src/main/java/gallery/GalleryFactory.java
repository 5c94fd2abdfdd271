package gallery;

import app.connectivity.ConnectivityObserver;
import app.lifecycle.ApplicationState;
import app.network.TaskRunnerImpl;
import app.service.ClockProvider;

import com.ixtenix.felis.videogallery.jw.api.Outfit7Service;

import data.MediaRepositoryImpl;

import di.FelisComponentImpl;

import felis.di.ServiceLocator;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The app component's factory of the video gallery's data.MediaRepository (its statsProvider,
 * which the showcase, playlist and cinema view models read), given the connectivity observer, the
 * gallery's Outfit7Service and StatsService, the clock, the consent manager, the IO dispatcher
 * and app.interstitial.StaticFactory's value. It builds data.MediaRepositoryImpl over the media
 * service, with a request runner of the SDK's component (its app lifecycle and JSON parser), the
 * connectivity observer and the clock.
 */
public final class GalleryFactory implements dagger.internal.Factory {
    public final javax.inject.Provider connectivityProvider;
    public final javax.inject.Provider videoServiceProvider;
    public final javax.inject.Provider statsServiceProvider;
    public final javax.inject.Provider clockProvider;
    public final javax.inject.Provider consentManagerProvider;
    public final javax.inject.Provider ioDispatcherProvider;
    public final javax.inject.Provider staticProvider;

    public GalleryFactory(javax.inject.Provider connectivityProvider, javax.inject.Provider videoServiceProvider, javax.inject.Provider statsServiceProvider, javax.inject.Provider clockProvider, javax.inject.Provider consentManagerProvider, javax.inject.Provider ioDispatcherProvider, javax.inject.Provider staticProvider) {
        this.connectivityProvider = connectivityProvider;
        this.videoServiceProvider = videoServiceProvider;
        this.statsServiceProvider = statsServiceProvider;
        this.clockProvider = clockProvider;
        this.consentManagerProvider = consentManagerProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.staticProvider = staticProvider;
    }

    @Override
    public Object get() {
        FelisComponentImpl component = (FelisComponentImpl) ServiceLocator.get();
        TaskRunnerImpl requests = new TaskRunnerImpl((ApplicationState) component.appLifecycleProvider.get(),
                (ConnectivityObserver) connectivityProvider.get(), (ClockProvider) clockProvider.get(), component.jsonParser());
        return new MediaRepositoryImpl((Outfit7Service) videoServiceProvider.get(), requests, (CoroutineDispatcher) ioDispatcherProvider.get());
    }
}
