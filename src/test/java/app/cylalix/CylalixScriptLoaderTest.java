/*
 * Runs CylalixScriptLoader's body directly against a CylalixScriptCache. With nothing cached, the
 * call needs an asset the test environment does not have and throws IOException. Once the script
 * field holds text, the same call returns that text unchanged.
 */
package app.cylalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CylalixScriptLoaderTest {

    @Test
    public void aCachedScriptIsServedAndAMissingAssetFails() {
        CylalixScriptCache cache = new CylalixScriptCache(RuntimeEnvironment.getApplication());
        assertThrows(IOException.class, () -> new CylalixScriptLoader(cache, null).invokeSuspend(Unit.INSTANCE));

        // Setting the field directly stands for a script already held in the cache.
        cache.script = "var cylalix = 1;";
        assertEquals("var cylalix = 1;", new CylalixScriptLoader(cache, null).invokeSuspend(Unit.INSTANCE));
    }
}
