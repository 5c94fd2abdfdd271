/*
 * Builds a coroutine dispatcher backed by a fixed pool of five threads, whose thread factory wraps
 * the JVM default factory.
 */
package ad.factory;

import ads.verify.NamedThreadFactory;
import app.di.ScopedProvider;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ExecutorServiceProvider implements ScopedProvider {
    @Override
    public Object get() {
        ThreadFactory factory = Executors.defaultThreadFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultThreadFactory(...)");
        // Every get() creates a new pool. A fixed pool starts at most five threads and queues any
        // further tasks until one of them is free.
        ExecutorService executorService = Executors.newFixedThreadPool(5, new NamedThreadFactory(factory, 0));
        Intrinsics.checkNotNullExpressionValue(executorService, "newFixedThreadPool(...)");
        return new ExecutorCoroutineDispatcherImpl(executorService);
    }
}
