/*
 * Checks two things about the storage and lifecycle factories. AdStorageServiceFactory builds a
 * new AdStorageManager on every get and fails when its supplier yields null.
 * LifecycleAdapterProvider hands back the holder it is given. LifecycleSuspendableProvider yields
 * an AdUnitQueue even from a null supplier, while LifecycleWatcherProvider throws.
 */
package ad.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ad.display.AdStorageManager;
import ads.verify.TaskExecutorService;
import app.adcache.AdStorageController;
import java.lang.reflect.Proxy;
import org.junit.Test;

/** The ad component's storage and lifecycle factories, as the DI graph calls them. */
public class AdStorageProvidersTest {

    @Test
    public void storageFactoryBuildsAFreshManagerAroundTheControllerAndRejectsNone() {
        AdStorageController controller = new AdStorageController() {};
        AdStorageServiceFactory factory = new AdStorageServiceFactory(() -> controller);
        Object first = factory.get();
        assertTrue(first instanceof AdStorageManager);
        // A second get builds another manager, so the factory keeps no instance between calls.
        assertNotSame(first, factory.get());
        try {
            new AdStorageServiceFactory(() -> null).get();
            fail();
        } catch (NullPointerException e) {
            // The message must name the missing dependency, so a null controller shows up clearly
            // when the DI graph is wired wrongly.
            assertTrue(e.getMessage().contains("adStorageController"));
        }
    }

    @Test
    public void lifecycleProvidersPassTheHolderOnAndOnlyTheSuspendableOneLetsNullThrough() {
        TaskExecutorService executor = (TaskExecutorService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {TaskExecutorService.class}, (proxy, method, args) -> null);
        Object holder = new LifecycleObserverProvider2(() -> executor).get();
        // The adapter provider returns its input as it stands, without wrapping it.
        assertSame(holder, new LifecycleAdapterProvider(() -> holder).get());
        // A null supplier still yields a queue here.
        assertTrue(new LifecycleSuspendableProvider(() -> null).get() instanceof app.adcache.AdUnitQueue);
        try {
            new LifecycleWatcherProvider(() -> null).get();
            fail();
        } catch (NullPointerException e) {
            // The exact message is checked, not just the exception type.
            assertEquals("lifecycleObserver must not be null", e.getMessage());
        }
    }
}
