/*
 * Feeds raw sensor angles to the orientation listener and records, in order, each orientation it
 * passes to its callback. The checks are that repeats of the current orientation are not reported,
 * that an angle between two axes and the -1 of a flat device are dropped, and that nothing is
 * reported when the boolean argument is false.
 */
package app.orientation2;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenOrientationListenerTest {
    @Test
    public void reportsEachNewOrientationOnceAndIgnoresSlantsAndUnknownAngles() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Orientation2> seen = new ArrayList<>();
        // The third argument is true here and false in the second test, which is the only
        // difference between them, so it is the flag that lets reports through; seen::add keeps
        // every reported orientation in order.
        ScreenOrientationListener listener = new ScreenOrientationListener(activity, new DeviceOrientationResolver(), true, seen::add);

        listener.onOrientationChanged(10);    // still portrait, which it starts in
        listener.onOrientationChanged(268);   // right side up
        listener.onOrientationChanged(275);   // the same orientation again
        listener.onOrientationChanged(135);   // between two axes
        listener.onOrientationChanged(-1);    // lying flat
        listener.onOrientationChanged(182);   // upside down

        // Only two entries: 10 and 275 repeat the current orientation, and 135 and -1 are skipped,
        // which leaves 268 giving LANDSCAPE and 182 giving REVERSE_PORTRAIT.
        List<Orientation2> expected = new ArrayList<>();
        expected.add(Orientation2.LANDSCAPE);
        expected.add(Orientation2.REVERSE_PORTRAIT);
        assertEquals(expected, seen);
    }

    @Test
    public void staysSilentWhenRotatingIsNotAllowed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Orientation2> seen = new ArrayList<>();
        ScreenOrientationListener listener = new ScreenOrientationListener(activity, new DeviceOrientationResolver(), false, seen::add);
        // From portrait, 90 would be a change, so an empty list here comes from the disabled flag
        // and not from a repeat.
        listener.onOrientationChanged(90);
        assertEquals(0, seen.size());
    }
}
