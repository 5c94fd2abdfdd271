/*
 * Parses command strings of the form name?query into command objects and renders script commands
 * as JavaScript text. It also checks the banner size the placement calculator derives from the
 * system display density.
 */
package app.mraid;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MraidCommandsTest {

    @Test
    public void openCommandDecodesTheUrlParameter() {
        OpenCommand command = new OpenCommand("open?url=https%3A%2F%2Fexample.com%2Fa%3Fb%3D1");

        assertEquals("https://example.com/a?b=1", command.uri.toString());
    }

    @Test
    public void unknownCommandKeepsItsParametersAndTheLastOfARepeatedKey() {
        // A key without a value maps to its own name, and when a key repeats, the later value
        // replaces the earlier one.
        UnknownCommand command = new UnknownCommand("other?a=1&flag&a=2");

        assertEquals("2", command.params.get("a"));
        assertEquals("flag", command.params.get("flag"));
    }

    @Test
    public void scriptCommandsGiveStateUrlAndPlacement() {
        assertEquals("mraid.fireStateChangeEvent('expanded');",
                new MraidScriptCommand(MraidState.EXPANDED).toScript());
        // The argument is percent-decoded, and the resulting apostrophe is escaped with a
        // backslash so it stays inside the single-quoted string.
        assertEquals("mraid.open('it\\'s');", new MraidScriptCommand("it%27s").toScript());
        assertEquals("mraid.setPlacementType('INTERSTITIAL');",
                new MraidScriptCommand(PlacementType.INTERSTITIAL).toScript());
        assertEquals("mraid.fireViewableChangeEvent(true)", new ViewableChangeEvent().toScript());
        assertEquals("mraid.logLevel = mraid.LogLevelEnum.NONE;", new ViewableChangeEvent(false).toScript());
    }

    @Test
    public void inlinePlacementIsSizedAsABanner() {
        PlacementSizeCalculator size = new PlacementSizeCalculator(
                RuntimeEnvironment.getApplication(), PlacementType.INLINE);
        float density = Resources.getSystem().getDisplayMetrics().density;

        // The 320 by 50 banner is divided by density and truncated; at density 1.0 that gives 320
        // and 50, and at 2.0 it gives 160 and 25.
        assertEquals((int) (320.0f / density), size.getAdWidth());
        assertEquals((int) (50.0f / density), size.getAdHeight());
    }
}
