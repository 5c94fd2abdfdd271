/*
 * Checks that ActivityScopedCache runs the initializer once per live activity and returns the same
 * value on later calls, and that the activity's destruction empties the cache. The initializer
 * counts its own calls and puts the count into the value, so a second run would show in both the
 * value and the count.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ActivityScopedCacheTest {

    @Test
    public void keepsOneValuePerActivityUntilItIsDestroyed() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        ActivityScopedCache cache = new ActivityScopedCache();
        AtomicInteger made = new AtomicInteger();
        // The Kotlin Function0 type is used from Java, with the count built into each value:
        // value1, value2 and so on.
        kotlin.jvm.functions.Function0<Object> initializer = () -> "value" + made.incrementAndGet();

        assertEquals("value1", cache.getOrCreate(controller.get(), initializer));
        assertEquals("value1", cache.getOrCreate(controller.get(), initializer));
        assertEquals(1, made.get());

        // Walking the activity through pause, stop and destroy is what should clear its entry. The
        // cache's inner map is read directly to check this.
        controller.pause().stop().destroy();
        assertTrue(cache.cache.isEmpty());
    }
}
