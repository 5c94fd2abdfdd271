/*
 * Creates a new coroutine dispatcher on each call. It is backed by a fixed pool of four threads
 * whose factory wraps the platform default thread factory.
 */
package app.migration;

import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;
import ads.verify.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ExecutorProvider implements dagger.internal.Factory {
	@Override
	public Object get() {
		ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
		Nd.s.e(defaultThreadFactory, "defaultThreadFactory(...)");
		// At most four tasks run at once. Further tasks wait in the pool's unbounded queue until a
		// thread is free.
		ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(4, new NamedThreadFactory(defaultThreadFactory, 1));
		Nd.s.e(newFixedThreadPool, "newFixedThreadPool(...)");
		return new ExecutorCoroutineDispatcherImpl(newFixedThreadPool);
	}
}
