package app.ads.nativead;

import android.app.Activity;

import app.welcome.ComponentProvider;

import adsdk.AdSdk;

/**
 * Builds a new ActivityLoader on every get() call. Nothing is cached here, so each caller gets its
 * own loader.
 */
public final class NativeAdControllerProvider implements sd.c {
    public final ComponentProvider componentProvider;
    public final ComponentProvider dispatcherProvider;
    public final ud.a_2 sdkProvider;
    public final ud.a_2 activityProvider;

    public NativeAdControllerProvider(ComponentProvider componentProvider, ComponentProvider componentProvider2, ud.a_2 provider, ud.a_2 provider2) {
        this.componentProvider = componentProvider;
        this.dispatcherProvider = componentProvider2;
        this.sdkProvider = provider;
        this.activityProvider = provider2;
    }

    @Override // sd.c
    public Object get() {
        ComponentProvider componentProvider = this.componentProvider;
        // The first provider contributes only its component scope. The second provider supplies
        // the dispatcher object.
        fe.c components = componentProvider.component.scope();
        Object obj = this.dispatcherProvider.get();
        Object obj2 = this.sdkProvider.get();
        // These casts throw at runtime if a provider yields an object of another type.
        return new ActivityLoader(components, (ae.E_2) obj, (AdSdk) obj2, (Activity) this.activityProvider.get());
    }
}
