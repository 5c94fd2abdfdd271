/*
 * Returns a view of the IO dispatcher that runs at most four tasks in parallel. The view is taken
 * from limitedParallelism on each call.
 */
package app.migration;

import kotlinx.coroutines.Dispatchers;

public final class LimitedDispatcherProvider implements dagger.internal.Factory {
	@Override
	public Object get() {
		kotlinx.coroutines.CoroutineDispatcher defaults = Dispatchers.getDefault();
		kotlinx.coroutines.CoroutineDispatcher limited = kotlinx.coroutines.Dispatchers.getIO().limitedParallelism(4, null);
		dagger.internal.Preconditions.checkNotNullFromProvides(limited);
		return limited;
	}
}
