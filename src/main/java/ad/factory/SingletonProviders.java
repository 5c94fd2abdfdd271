/*
 * Holds one shared instance of each provider that takes no constructor arguments, created when the
 * class is first initialized. Sharing a provider does not share what it builds:
 * filterConfigProvider, notificationTrackerProvider and executorServiceProvider still build a new
 * object on every get().
 */
package ad.factory;

public abstract class SingletonProviders {
    public static final FilterConfigProvider filterConfigProvider = new FilterConfigProvider();

    public static final NullServiceProvider serviceLoaderProvider = new NullServiceProvider();

    public static final EventUtilProvider eventUtilProvider = new EventUtilProvider();

    public static final NotificationTrackerProvider notificationTrackerProvider = new NotificationTrackerProvider();

    /**
     * Each get() on this shared instance starts a separate five-thread pool.
     */
    public static final ExecutorServiceProvider executorServiceProvider = new ExecutorServiceProvider();

    public static final ImmediateDispatcherProvider immediateDispatcherProvider = new ImmediateDispatcherProvider();

    public static final NonDebugServiceProvider fallbackProvider = new NonDebugServiceProvider();

    public static final BaseSettingsProvider baseSettingsProvider = new BaseSettingsProvider();

    public static final MediationSettingsProvider mediationSettingsProvider = new MediationSettingsProvider();
}
