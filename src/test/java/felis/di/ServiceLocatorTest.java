/*
 * Checks ServiceLocator's static lookups against a component written straight into its static
 * field. A lookup returns a part held by the component and gives the same instance each time. A
 * lookup made while no component is set throws Kotlin's UninitializedPropertyAccessException.
 */
package felis.di;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import di.FelisComponentImpl;

import kotlin.UninitializedPropertyAccessException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tracing.EventRegistry;

import webview.PreloadWebViewHolder;

@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {
    /**
     * Nulls the static field after each test so a component never carries over into the next one,
     * including the test that expects failure.
     */
    @After
    public void clear() {
        ServiceLocator.component = null;
    }

    @Test
    public void lookupsHandOutTheComponentsScopedParts() {
        Application app = RuntimeEnvironment.getApplication();
        FelisComponentImpl component = new FelisComponentImpl(new PreloadWebViewHolder(2), app, app);
        ServiceLocator.component = component;

        Object tracker = ServiceLocator.getMetadataTracker();
        assertTrue(tracker instanceof EventRegistry);
        // A second lookup returns the same object, so the tracker is held by the component rather
        // than built per call.
        assertSame(tracker, ServiceLocator.getMetadataTracker());
        assertSame(component.getApplicationState(), ServiceLocator.getSessionStore());
    }

    @Test(expected = UninitializedPropertyAccessException.class)
    public void lookupBeforeTheComponentIsSetFails() {
        // Runs with the field null, which clear() guarantees after any earlier test.
        ServiceLocator.getTimeProvider();
    }
}
