package ginger.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.ginger.scene.GingerState;
import app.ginger.scene.UserProgress;

import com.ixtenix.felis.core.FelisInitProvider;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.gamelogic.MainState$GingerFur;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The shower goal's steps that the shower animation posts: showering wets Ginger, and its time is
 * counted and stored from the first start to the stop of the last overlapping shower.
 */
@RunWith(RobolectricTestRunner.class)
public class GingerStateTaskTest {
    @Test
    public void showeringCountsFromTheFirstStartToTheLastStop() {
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        Main main = Robolectric.buildActivity(Main.class).create().start().get();
        // Ginger's state is not entered, so the HUD (whose shower bar's drawables are missing)
        // is left alone.
        GingerState ginger = main.getMainState();
        UserProgress progress = main.getUserProgress();

        new GingerStateTask(ginger, 3).run();
        long start = progress.showeringStartMs;
        new GingerStateTask(ginger, 3).run();
        assertEquals(MainState$GingerFur.WET, ginger.furState);
        assertNotEquals(-1L, start);

        new GingerStateTask(ginger, 2).run();
        assertEquals(start, progress.showeringStartMs);
        new GingerStateTask(ginger, 2).run();
        assertEquals(-1L, progress.showeringStartMs);
        assertTrue(progress.showeringTimeMs >= 0);
        assertEquals(progress.showeringTimeMs,
                main.getSharedPreferences("userProgress", 0).getLong("totalShoweringTimeMs", -1));
        assertThrows(IllegalStateException.class, () -> new GingerStateTask(ginger, 2).run());
    }
}
