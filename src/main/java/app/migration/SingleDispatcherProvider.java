package app.migration;

public final class SingleDispatcherProvider implements sd.c {
	public final sd.e_2 provider;

	public SingleDispatcherProvider(sd.e_2 provider) {
		this.provider = provider;
	}

	@Override
	public Object get() {
		ae.E_2 coroutineDispatcher = (ae.E_2) provider.get();
		Nd.s.f(coroutineDispatcher, "defaultDispatcher");
		// With parallelism 1, tasks on the provider's dispatcher run one at a time here.
		ae.E_2 limitedParallelism = coroutineDispatcher.limitedParallelism(1);
		x2.f_2.j0(limitedParallelism);
		return limitedParallelism;
	}
}
