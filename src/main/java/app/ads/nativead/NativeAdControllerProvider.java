/*
 * Builds a new ActivityLoader on each get() call. The coroutine scope is read from the first
 * provider's component configuration, the dispatcher comes from the second provider, and the ad
 * SDK and Activity come from the two javax.inject providers. Nothing is cached here.
 */
package app.ads.nativead;

import android.app.Activity;

import app.welcome.ComponentProvider;

import adsdk.AdSdk;

public final class NativeAdControllerProvider implements dagger.internal.Factory {
    public final ComponentProvider componentProvider;
    public final ComponentProvider dispatcherProvider;
    public final javax.inject.Provider sdkProvider;
    public final javax.inject.Provider activityProvider;

    public NativeAdControllerProvider(ComponentProvider componentProvider, ComponentProvider componentProvider2, javax.inject.Provider provider, javax.inject.Provider provider2) {
        this.componentProvider = componentProvider;
        this.dispatcherProvider = componentProvider2;
        this.sdkProvider = provider;
        this.activityProvider = provider2;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        ComponentProvider componentProvider = this.componentProvider;
        kotlinx.coroutines.CoroutineScope components = componentProvider.component.configuration();
        Object obj = this.dispatcherProvider.get();
        Object obj2 = this.sdkProvider.get();
        // The dispatcher, SDK and activity casts are unchecked, so a provider that returns another
        // type fails here with ClassCastException.
        return new ActivityLoader(components, (kotlinx.coroutines.CoroutineDispatcher) obj, (AdSdk) obj2, (Activity) this.activityProvider.get());
    }
}
