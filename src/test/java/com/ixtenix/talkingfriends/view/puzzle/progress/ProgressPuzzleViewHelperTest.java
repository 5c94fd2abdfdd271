/*
 * Builds the progress puzzle helper on an uncreated game activity with the asset list shadowed and
 * checks a new player's state. It then unlocks everything and builds a second helper on the same
 * activity to check that the unlocks were kept. A new player has five puzzles, the first STARTED
 * with 8 pieces open and its centre piece locked. After unlocking, all 5 × 9 = 45 pieces count and
 * the unlock count is 1.
 */
package com.ixtenix.talkingfriends.view.puzzle.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.http.ProxyAdapter;

import com.ixtenix.talkingfriends.view.puzzle.progress.model.ProgressPuzzleStatus;

import com.ixtenix.talkingginger.DeviceAssetList;
import com.ixtenix.talkingginger.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The progress puzzle: a new player gets the assets' set of five puzzles, the first one the starter
 * puzzle, and unlocked puzzles stay unlocked on the next start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceAssetList.class)
public class ProgressPuzzleViewHelperTest {
    @Test
    public void newPlayerGetsTheStarterPuzzleAndUnlocksAreKept() {
        Main main = Robolectric.buildActivity(Main.class).get();
        ProgressPuzzleViewHelper helper = new ProgressPuzzleViewHelper(main, new ProxyAdapter(main, 5));

        assertEquals(5, helper.getPuzzlesStatus().size());
        ProgressPuzzleStatus starter = helper.getPuzzlesStatus().getFirst();
        assertEquals(ProgressPuzzleStatus.UnlockStatus.STARTED, starter.getUnlockStatus());
        // 8 of the starter's 9 pieces are open, which matches the single locked [1][1] piece
        // checked next.
        assertEquals(8, helper.numOfAllUnlockedPuzzlePieces());
        assertFalse(starter.getUnlockedPieces()[1][1]);
        assertFalse(helper.areAllPuzzlesUnlocked());

        helper.unlockAllPuzzles();
        // Idling the main looper runs any work unlockAllPuzzles posted there before a second
        // helper reads the stored state.
        ShadowLooper.idleMainLooper();

        ProgressPuzzleViewHelper restarted = new ProgressPuzzleViewHelper(main, new ProxyAdapter(main, 5));
        assertTrue(restarted.areAllPuzzlesUnlocked());
        assertEquals(5 * 9, restarted.numOfAllUnlockedPuzzlePieces());
        // One unlockAllPuzzles call counts as a single unlock, not one per puzzle.
        assertEquals(1, restarted.getNumOfPuzzleUnlocks());
    }
}
