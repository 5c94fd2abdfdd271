/*
 * Checks that CachePool stores and returns a FileBytes under its path, refuses an empty path, and
 * forgets its entries after clear.
 */
package media.cache;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class CachePoolTest {

    @Test
    public void aFileIsKeptUnderItsPathAndAnEmptyPathIsRefused() {
        CachePool pool = new CachePool(0);
        FileBytes file = new FileBytes("/data/a.bin");
        pool.putFile("/data/a.bin", file);
        assertSame(file, pool.getFile("/data/a.bin"));
        assertThrows(IllegalArgumentException.class, () -> pool.putFile("", new FileBytes("/data/b.bin")));
        pool.clear();
        assertNull(pool.getFile("/data/a.bin"));
    }
}
