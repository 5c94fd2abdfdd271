/*
 * Keeps one static instance of each of seven providers that are built with no arguments. Sharing
 * an instance does not share results, because ExecutorProvider, for example, makes a new thread
 * pool on every get.
 */
package app.migration;

public abstract class ModuleProviders {
	public static final ConfigProvider configProvider = new ConfigProvider();
	public static final ExecutorProvider executorProvider = new ExecutorProvider();
	public static final MainDispatcherProvider mainDispatcherProvider = new MainDispatcherProvider();
	public static final ImmediateDispatcherProvider immediateDispatcherProvider = new ImmediateDispatcherProvider();
	public static final LimitedDispatcherProvider limitedDispatcherProvider = new LimitedDispatcherProvider();
	public static final SerialDispatcherProvider singleDispatcherProvider = new SerialDispatcherProvider();
	public static final MoshiProvider moshiProvider = new MoshiProvider();
}
