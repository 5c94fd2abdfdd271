/*
 * Checks the bus's delivery rules through a listener log, and its thread check through a post made
 * from a second thread.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's event bus: a post reaches each listener of its id once, on the bus's own thread. */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {
    @Test
    public void postsReachTheCurrentListenersOfTheirIdOnly() {
        EventBus bus = new EventBus();
        List<String> seen = new ArrayList<>();
        EventListener paste = (id, object) -> seen.add("paste " + id + " " + object);
        // The one-slot array lets the lambda reach its own reference, so it can remove itself.
        EventListener[] once = new EventListener[1];
        once[0] = (id, object) -> {
            seen.add("once " + object);
            // Removing itself during delivery is allowed.
            bus.removeListener(id, once[0]);
        };
        bus.addListener(7, paste);
        // Adding the same listener a second time adds no second delivery: posting 7 with 3 logs
        // "paste 7 3" only once.
        bus.addListener(7, paste);
        bus.addListener(7, once[0]);
        bus.addListener(8, (id, object) -> seen.add("other"));

        bus.post(7, 3);
        bus.post(7, 4);
        bus.removeListener(7, paste);
        // Nothing is logged from here on, because paste and once are both gone from id 7, id 9 has
        // no listener and id 8 is never posted.
        bus.post(7, 5);
        bus.post(9, 6);

        // Sorting makes the check independent of the order in which the listeners of one id are
        // called.
        seen.sort(null);
        assertEquals(List.of("once 3", "paste 7 3", "paste 7 4"), seen);
    }

    @Test
    public void refusesCallsFromAnotherThread() throws InterruptedException {
        EventBus bus = new EventBus();
        AtomicReference<Throwable> error = new AtomicReference<>();
        Thread other = new Thread(() -> {
            try {
                bus.post(1, null);
            } catch (Throwable t) {
                error.set(t);
            }
        });
        other.start();
        other.join();
        assertTrue(error.get() instanceof IllegalStateException);
    }
}
