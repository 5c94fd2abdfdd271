/*
 * Turns the provided coroutine dispatcher into a serial view through limitedParallelism(1). At
 * most one task dispatched through the result runs at a time, while the work still runs on the
 * underlying dispatcher's threads.
 */
package app.migration;

public final class SingleDispatcherProvider implements dagger.internal.Factory {
	public final dagger.internal.Provider provider;

	public SingleDispatcherProvider(dagger.internal.Provider provider) {
		this.provider = provider;
	}

	@Override
	public Object get() {
		kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = (kotlinx.coroutines.CoroutineDispatcher) provider.get();
		Nd.s.f(coroutineDispatcher, "defaultDispatcher");
		kotlinx.coroutines.CoroutineDispatcher limitedParallelism = coroutineDispatcher.limitedParallelism(1, null);
		dagger.internal.Preconditions.checkNotNullFromProvides(limitedParallelism);
		return limitedParallelism;
	}
}
