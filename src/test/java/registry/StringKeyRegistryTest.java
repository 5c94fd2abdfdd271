/*
 * Checks that StringKeyRegistry.getOrCreate returns one shared Logger2 per key, the same object
 * Logger2.getInstance gives and holding that key, and a different one for another key.
 */
package registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StringKeyRegistryTest {
    @Test
    public void handsOutOneMarkerPerKey() {
        Logger2 first = StringKeyRegistry.getOrCreate("RegistryTest");
        assertSame(first, StringKeyRegistry.getOrCreate("RegistryTest"));
        assertSame(first, Logger2.getInstance("RegistryTest"));
        assertEquals("RegistryTest", ((KeyedInstance) first).key);
        assertNotSame(first, StringKeyRegistry.getOrCreate("OtherKey"));
    }
}
