package app.migration;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ImmediateDispatcherProvider implements dagger.internal.Factory {
	@Override
	public Object get() {
		kotlinx.coroutines.CoroutineDispatcher defaults = Dispatchers.getDefault();
		// The shared instance must be an MainCoroutineDispatcher; getImmediate() is taken from it.
		MainCoroutineDispatcher immediate = ((MainCoroutineDispatcher) kotlinx.coroutines.Dispatchers.getMain()).getImmediate();
		dagger.internal.Preconditions.checkNotNullFromProvides(immediate);
		return immediate;
	}
}
