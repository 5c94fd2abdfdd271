/*
 * Checks the providers for dispatchers and service lookups. ExecutorServiceProvider creates a new
 * executor-backed dispatcher on every get, and its threads carry the "navidad-default-" prefix.
 * NullServiceProvider yields null, and NonDebugServiceProvider yields an AdsConfigStore.
 */
package ad.factory;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ads.config.AdsConfigStore;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import org.junit.Test;

public class DispatcherProvidersTest {

    @Test
    public void executorProviderGivesEachCallItsOwnNamedPool() throws Exception {
        ExecutorServiceProvider provider = new ExecutorServiceProvider();
        ExecutorCoroutineDispatcher dispatcher = (ExecutorCoroutineDispatcher) provider.get();
        ExecutorCoroutineDispatcher other = (ExecutorCoroutineDispatcher) provider.get();
        assertNotSame(dispatcher, other);
        AtomicReference<String> name = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // The block runs on a pool thread, and it records that thread's name for the later
        // assertion.
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            name.set(Thread.currentThread().getName());
            done.countDown();
        });
        // The wait is capped at five seconds, so a dispatcher that never runs the block fails the
        // test instead of hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(name.get(), name.get().startsWith("navidad-default-"));
        // Both dispatchers are closed so their pool threads do not outlive the test.
        dispatcher.close();
        other.close();
    }

    @Test
    public void serviceLookupsFindNoPluginAndTheAdsConfigStore() {
        assertNull(new NullServiceProvider().get());
        assertTrue(new NonDebugServiceProvider().get() instanceof AdsConfigStore);
    }
}
