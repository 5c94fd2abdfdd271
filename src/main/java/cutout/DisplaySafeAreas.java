/*
 * Measures how far an obstruction area reaches into the display from each edge, and picks the
 * first usable inset from a list of areas. Each side function checks edge contact first, then the
 * orientation for areas sitting in a corner, and finally returns the area's depth from that edge.
 */
package cutout;

import java.util.Iterator;
import java.util.List;

import app.coroutines.DisplaySize;
import app.orientation2.Orientation2;
import obstruction.ObstructionArea;

// Obstruction edges are left/top/right/bottom; an area touching a corner counts toward
// top/bottom in portrait and toward left/right otherwise. -1 means the area is not on that side.
public abstract class DisplaySafeAreas {
    // Returns the first non-negative inset among the areas, or 0 when none applies.
    public static final int findFirstSafeArea(List list, DisplaySize displaySize, Orientation2 orientation, kotlin.jvm.functions.Function3 function3) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            int intValue = ((Number) function3.invoke(displaySize, orientation, (ObstructionArea) it.next())).intValue();
            // 0 also counts as a hit, so a corner area assigned to another side still ends the
            // scan with 0, and later areas are not examined.
            if (intValue >= 0) {
                return intValue;
            }
        }
        return 0;
    }

    /**
     * Example: on a display 2000 high, an area with top 1900, bottom 2000, left 100 and right 980
     * gives 2000 - 1900 = 100 in portrait. The same area with left 0 gives 0 in landscape.
     */
    public static final int getBottomSafeArea(DisplaySize displaySize, Orientation2 orientation, ObstructionArea obstructionArea) {
        int bottom = obstructionArea.bottom;
        if (bottom != displaySize.getHeight()) {
            return -1;
        }
        int left = obstructionArea.left;
        int top = obstructionArea.top;
        if (left == 0 ? !orientation.isPortrait() : obstructionArea.right == displaySize.getWidth() && !orientation.isPortrait()) {
            return 0;
        }
        return bottom - top;
    }

    /**
     * Since left is 0, right equals the area's width. For example, left 0, right 120, top 300,
     * bottom 900 on a display 2000 high gives 120 in either orientation.
     */
    public static final int getLeftSafeArea(DisplaySize displaySize, Orientation2 orientation, ObstructionArea obstructionArea) {
        if (obstructionArea.left != 0) {
            return -1;
        }
        int top = obstructionArea.top;
        int right = obstructionArea.right;
        if (top == 0) {
            if (orientation.isPortrait()) {
                return 0;
            }
        } else if (obstructionArea.bottom == displaySize.getHeight() && orientation.isPortrait()) {
            return 0;
        }
        return right;
    }

    /**
     * The depth is right - left; an area in a right-hand corner yields 0 in portrait, where top or
     * bottom owns it.
     */
    public static final int getRightSafeArea(DisplaySize displaySize, Orientation2 orientation, ObstructionArea obstructionArea) {
        int right = obstructionArea.right;
        if (right != displaySize.getWidth()) {
            return -1;
        }
        int top = obstructionArea.top;
        int left = obstructionArea.left;
        if (top == 0 ? orientation.isPortrait() : obstructionArea.bottom == displaySize.getHeight() && orientation.isPortrait()) {
            return 0;
        }
        return right - left;
    }

    /**
     * Because top is 0, bottom is the depth; an area in a top corner yields 0 in landscape, where
     * left or right owns it.
     */
    public static final int getTopSafeArea(DisplaySize displaySize, Orientation2 orientation, ObstructionArea obstructionArea) {
        if (obstructionArea.top != 0) {
            return -1;
        }
        int left = obstructionArea.left;
        int bottom = obstructionArea.bottom;
        if (left == 0) {
            if (!orientation.isPortrait()) {
                return 0;
            }
        } else if (obstructionArea.right == displaySize.getWidth() && !orientation.isPortrait()) {
            return 0;
        }
        return bottom;
    }
}
