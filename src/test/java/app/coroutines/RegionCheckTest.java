/*
 * Asserts that isChinaGeneral returns false for the application Robolectric provides.
 */
package app.coroutines;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegionCheckTest {
    @Test
    public void theVivoBuildIsNotTheChinaGeneralBuild() {
        assertFalse(RegionCheckKt.isChinaGeneral(RuntimeEnvironment.getApplication()));
    }
}
