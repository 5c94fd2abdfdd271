/*
 * Builds a new AppLifecycleHolder around the task executor service on each call.
 */
package ad.factory;

import ads.verify.TaskExecutorService;
import app.di.ScopedProvider;
import lifecycle.AppLifecycleHolder;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleObserverProvider2 implements ScopedProvider {
    public final javax.inject.Provider taskExecutorServiceProvider;

    public LifecycleObserverProvider2(final javax.inject.Provider taskExecutorServiceProvider2) {
        this.taskExecutorServiceProvider = taskExecutorServiceProvider2;
    }

    @Override
    public Object get() {
        // The service is fetched on every call and checked before use, so a null binding fails
        // here, naming taskExecutorService, rather than later inside the holder.
        final TaskExecutorService taskExecutorService = (TaskExecutorService) this.taskExecutorServiceProvider.get();
        final String s = "taskExecutorService";
        Intrinsics.checkNotNullParameter(taskExecutorService, s);
        return new AppLifecycleHolder(taskExecutorService);
    }
}
