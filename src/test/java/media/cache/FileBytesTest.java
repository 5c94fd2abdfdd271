/*
 * Checks FileBytes reads and writes inside a temporary folder, and repeats CachePool's lookup,
 * clear and empty-path checks.
 */
package media.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileBytesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writtenBytesReadBackAndAWriteReplacesTheContent() throws Exception {
        // Neither folder a nor folder b exists yet, so a passing write shows writeBytes creates
        // missing parents.
        String path = new File(folder.getRoot(), "a/b/cache.bin").getPath();
        FileBytes file = new FileBytes(path);
        // A file that was never written reads as null, not an empty array.
        assertNull(file.readBytes());
        file.writeBytes(new byte[]{1, 2, 3, 4});
        // The shorter second write must replace the content; writing over it in place would leave
        // bytes 3 and 4 behind.
        file.writeBytes(new byte[]{9, 8});
        assertArrayEquals(new byte[]{9, 8}, file.readBytes());
    }

    @Test
    public void thePoolHandsBackTheRegisteredFileAndRejectsAnEmptyPath() {
        CachePool pool = new CachePool(0);
        FileBytes file = new FileBytes(new File(folder.getRoot(), "x.bin").getPath());
        // The pool key need not match the file's own path.
        pool.putFile("x", file);
        assertSame(file, pool.getFile("x"));
        pool.clear();
        assertNull(pool.getFile("x"));
        try {
            pool.putFile("", file);
            throw new AssertionError("an empty path was accepted");
        } catch (IllegalArgumentException expected) {
        }
    }
}
