/*
 * Dagger factory that builds a new CutoutSafeAreaResolver on every get(), using the
 * AppInfoProvider taken from the module provider's component.
 */
package display.cutout;

import app.buildinfo.AppInfoProvider;

import app.inject.ModuleProvider;

public final class CutoutSafeAreaResolverFactory implements dagger.internal.Factory {
    public final ModuleProvider moduleProvider;

    public CutoutSafeAreaResolverFactory(ModuleProvider moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    @Override
    public Object get() {
        // This provider must be an AppLifecycleTracker, because the resolver casts it to one.
        AppInfoProvider appInfoProvider = this.moduleProvider.component.getAppInfoProvider();
        return new CutoutSafeAreaResolver(appInfoProvider);
    }
}
