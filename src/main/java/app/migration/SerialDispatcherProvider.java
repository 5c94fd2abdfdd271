package app.migration;

/**
 * Each get() builds a new view of the IO dispatcher that runs one task at a time, so the tasks
 * given to it run in order.
 */
public final class SerialDispatcherProvider implements dagger.internal.Factory {
	@Override
	public final Object get() {
		kotlinx.coroutines.CoroutineDispatcher serial = kotlinx.coroutines.Dispatchers.getIO().limitedParallelism(1, null);
		dagger.internal.Preconditions.checkNotNullFromProvides(serial);
		return serial;
	}
}
