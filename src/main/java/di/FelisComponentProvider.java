package di;

/**
 * Hands out the component of the first initialization.
 */
public abstract class FelisComponentProvider {

    /**
     * Throws IllegalStateException while FelisInitProvider has not built the component yet, which
     * happens only when something asks for it before the app's content providers are created.
     */
    public static AppConfigHolder provide() {
        AppConfigHolder component = AppConfigHolder.component;
        if (component == null) {
            throw new IllegalStateException("The component is not initialized: FelisInitProvider has not run yet");
        }
        return component;
    }
}
