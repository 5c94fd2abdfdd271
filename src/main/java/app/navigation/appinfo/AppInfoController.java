package app.navigation.appinfo;

/**
 * The about screen's app information, given to an activity's navigator when the device and the
 * resources allow it: its loader, and the main scope (made on first use) that the loading runs in.
 */
public final class AppInfoController {

    public final AppInfoLoader loader;
    public final dagger.Lazy mainScope;

    public AppInfoController(AppInfoLoader loader, dagger.Lazy mainScope) {
        this.loader = loader;
        this.mainScope = mainScope;
    }
}
