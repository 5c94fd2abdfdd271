/*
 * Returns the main dispatcher cast to kotlinx HandlerContext, so it depends on the Android main
 * dispatcher being the one in use. Any other type makes the cast throw.
 */
package app.migration;

import kotlinx.coroutines.Dispatchers;

public final class MainDispatcherProvider implements dagger.internal.Factory {
	@Override
	public Object get() {
		kotlinx.coroutines.CoroutineDispatcher defaults = Dispatchers.getDefault();
		kotlinx.coroutines.android.HandlerContext instance = (kotlinx.coroutines.android.HandlerContext) kotlinx.coroutines.Dispatchers.getMain();
		dagger.internal.Preconditions.checkNotNullFromProvides(instance);
		return instance;
	}
}
