/*
 * Checks how far an obstruction pushes in one edge of the screen. findFirstSafeArea takes the
 * obstruction areas, the screen size, the orientation and a function for one edge, and returns the
 * inset from the first area that edge's function accepts, or 0 if none does. Each area is given as
 * left, top, right and bottom pixels.
 */
package cutout;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import app.coroutines.DisplaySize;
import app.orientation2.Orientation2;
import obstruction.ObstructionArea;

public class DisplaySafeAreasTest {
    /**
     * A 1080x2400 portrait-shaped screen that all the tests share.
     */
    private final DisplaySize screen = new DisplaySize(1080, 2400);

    @Test
    public void aNotchAtTheTopInsetsTheTopByItsHeightInEitherOrientation() {
        // The notch covers x 300 to 780 from the very top down to y 120, so the top inset is 120
        // in both orientations and the bottom inset is 0.
        ObstructionArea notch = new ObstructionArea(300, 0, 780, 120, false);
        assertEquals(120, DisplaySafeAreas.findFirstSafeArea(Collections.singletonList(notch), screen, Orientation2.PORTRAIT, TopSafeAreaFunction.INSTANCE));
        assertEquals(120, DisplaySafeAreas.findFirstSafeArea(Collections.singletonList(notch), screen, Orientation2.LANDSCAPE, TopSafeAreaFunction.INSTANCE));
        assertEquals(0, DisplaySafeAreas.findFirstSafeArea(Collections.singletonList(notch), screen, Orientation2.PORTRAIT, BottomSafeAreaFunction.INSTANCE));
    }

    @Test
    public void aBottomBarCountsOnlyInPortraitAndTheFirstMatchingAreaWins() {
        ObstructionArea bar = new ObstructionArea(0, 2300, 1080, 2400, false);
        ObstructionArea lower = new ObstructionArea(0, 2200, 1080, 2400, false);
        // The bar reaches 2400 - 2300 = 100 into the screen and the lower area 200, but the bar
        // comes first in the list, so 100 wins.
        assertEquals(100, DisplaySafeAreas.findFirstSafeArea(Arrays.asList(bar, lower), screen, Orientation2.PORTRAIT, BottomSafeAreaFunction.INSTANCE));
        // In landscape the bottom function accepts neither area, so the inset is 0.
        assertEquals(0, DisplaySafeAreas.findFirstSafeArea(Arrays.asList(bar, lower), screen, Orientation2.LANDSCAPE, BottomSafeAreaFunction.INSTANCE));
    }

    @Test
    public void sideAreasGiveTheirWidthWhenNotInPortrait() {
        ObstructionArea left = new ObstructionArea(0, 400, 90, 680, false);
        ObstructionArea right = new ObstructionArea(990, 400, 1080, 680, false);
        // The left area is 90 wide from x 0; the right one spans 990 to 1080, which is also 1080 -
        // 990 = 90.
        assertEquals(90, DisplaySafeAreas.findFirstSafeArea(Collections.singletonList(left), screen, Orientation2.LANDSCAPE, LeftSafeAreaFunction.INSTANCE));
        assertEquals(90, DisplaySafeAreas.findFirstSafeArea(Collections.singletonList(right), screen, Orientation2.LANDSCAPE, RightSafeAreaFunction.INSTANCE));
        // An area on the left edge gives no inset to the right edge.
        assertEquals(0, DisplaySafeAreas.findFirstSafeArea(Collections.singletonList(left), screen, Orientation2.LANDSCAPE, RightSafeAreaFunction.INSTANCE));
    }
}
