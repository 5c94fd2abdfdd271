/*
 * Runs under Robolectric so that a real Application is available. ServiceLocator.component is
 * static and shared by the whole process, so each test starts and ends with it cleared, and the
 * tests do not depend on the order they run in. One test installs a component and checks what the
 * metadata provider returns. The other checks that the handle provider fails while no component is
 * set.
 */
package ad.factory;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import di.FelisComponentImpl;

import felis.di.ServiceLocator;

import kotlin.UninitializedPropertyAccessException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webview.PreloadWebViewHolder;

/** The ad component's provider that hands on the Felis component's metadata tracker. */
@RunWith(RobolectricTestRunner.class)
public class ComponentLookupProvidersTest {
    /** The process's component that an earlier test set goes, before and after. */
    @Before
    @After
    public void clear() {
        ServiceLocator.component = null;
    }

    @Test
    public void metadataProviderHandsOnTheComponentsOneTracker() {
        Application app = RuntimeEnvironment.getApplication();
        // The same Application is passed for both context arguments.
        ServiceLocator.component = new FelisComponentImpl(new PreloadWebViewHolder(2), app, app);

        Object tracker = new ComponentServiceProvider().get();
        assertNotNull(tracker);
        // Two separate provider instances return the same object, so the tracker belongs to the
        // component, not to the provider.
        assertSame(tracker, new ComponentServiceProvider().get());
    }

    /**
     * This is the exception Kotlin throws when an uninitialized lateinit property is read.
     */
    @Test(expected = UninitializedPropertyAccessException.class)
    public void componentHandleProviderFailsWhileNoComponentIsSet() {
        new ComponentHandleProvider().get();
    }
}
