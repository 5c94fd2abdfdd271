/*
 * Sets the three care times on a UserProgress bound to Main, checks the percents and done flags,
 * saves, and reads them back in a fresh instance. debugMode is static and changes the targets, so
 * the test sets it to false at both ends.
 */
package app.ginger.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The player's care goals: time spent turns into percents, the totals survive a restart. */
@RunWith(RobolectricTestRunner.class)
public class UserProgressTest {
    @Test
    public void totalsBecomePercentsAndAreStoredForTheNextStart() {
        TalkingGingerApplication.debugMode = false;
        Main main = Robolectric.buildActivity(Main.class).get();
        UserProgress progress = new UserProgress(main);
        progress.dryingTimeMs = 2500;
        progress.showeringTimeMs = 5000;
        progress.brushingTimeMs = 8000;
        // 2500 ms gives 50, so the drying target is 5000 ms.
        assertEquals(50, progress.getDryingPercent());
        assertTrue(progress.isShoweringDone());
        assertTrue(progress.isBrushingDone());
        assertFalse(progress.isAllDone());

        progress.dryingTimeMs = 6000;
        progress.save();
        UserProgress restored = new UserProgress(main);
        // 6000 of 5000 ms gives 120, so the percent is not capped at 100.
        assertEquals(120, restored.getDryingPercent());
        // All three times are now past their goals, yet cylaViaDone is still false.
        assertFalse(restored.isAllDone());

        restored.cylaViaDone = true;
        assertTrue(restored.isAllDone());
        TalkingGingerApplication.debugMode = true;
        restored.brushingTimeMs = 1600;
        // In debug mode, 1600 ms of brushing already reads as 100.
        assertEquals(100, restored.getBrushingPercent());
        TalkingGingerApplication.debugMode = false;
    }
}
