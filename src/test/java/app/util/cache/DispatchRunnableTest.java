/*
 * DispatchRunnable kind 7 is run twice on a started main activity, with a SurfaceState whose
 * invalid flag the test sets, and the backgroundImage cover is checked each time. The invalid run
 * comes first because it must leave the cover as it was, and only a visible cover can show that.
 */
package app.util.cache;

import static org.junit.Assert.assertEquals;

import android.view.View;
import com.ixtenix.felis.core.FelisInitProvider;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.state.SurfaceState;

/** Kind 7: once the renderer has drawn a frame on a valid surface, the game screen's cover image is hidden. */
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

    @Test
    public void aDrawnFrameHidesTheCoverImageUnlessTheSurfaceIsInvalid() {
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        Main main = Robolectric.buildActivity(Main.class).create().start().get();
        View cover = main.findViewById(R.id.backgroundImage);
        SurfaceState surface = new SurfaceState(0);

        // An invalid surface must leave the cover visible.
        surface.invalid = true;
        new DispatchRunnable(7, surface, main).run();
        assertEquals(View.VISIBLE, cover.getVisibility());

        surface.invalid = false;
        // The same kind on a valid surface hides the cover.
        new DispatchRunnable(7, surface, main).run();
        assertEquals(View.GONE, cover.getVisibility());
    }
}
