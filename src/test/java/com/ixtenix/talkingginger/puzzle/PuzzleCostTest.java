/*
 * Starts Main and waits until the wheel shows and the config preferences hold the puzzle packs. It
 * then completes the lifecycle and uses back on the wheel. Next it opens the progress puzzle
 * through checkAndOpenSoftView and checks the first puzzle's unlock cost and unlock button. A
 * second back closes the puzzle.
 */
package com.ixtenix.talkingginger.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.game.config.GameConfigLoader;
import app.puzzle.ui.PuzzleMainState;

import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleViewHelper;
import com.ixtenix.talkingfriends.view.puzzle.progress.model.ProgressPuzzleStatus;
import com.ixtenix.talkingfriends.view.puzzle.progress.view.ProgressPuzzleItemView;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.TestGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The progress puzzle as the HUD's puzzle button opens it, after the player has closed the wheel:
 * the starter puzzle's page offers its unlock, as the config's puzzle pack costs three toothpastes
 * and the new player's wallet holds three.
 */
@RunWith(RobolectricTestRunner.class)
public class PuzzleCostTest {
    @Test
    public void thePuzzleOpensWithItsUnlockAtTheConfigsCost() throws InterruptedException {
        ActivityController<Main> controller = TestGame.create();
        Main main = controller.get();
        // Waits between create and postCreate, while only create has run.
        TestGame.idleUntil(() -> main.rouletteViewHelper.isShown() && GameConfigLoader.prefs.contains("puzzlesPacks"));
        controller.postCreate(null).resume().visible();
        // This back press targets the wheel that opened at start; the idle runs whatever it posts
        // before the puzzle opens.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        ProgressPuzzleViewHelper puzzle = main.progressPuzzleViewHelper;
        // checkAndOpenSoftView returns the helper it opened, which must be the very instance held
        // in the field.
        assertSame(puzzle, main.checkAndOpenSoftView(ProgressPuzzleViewHelper.SOFT_VIEW_ID));
        shadowOf(Looper.getMainLooper()).idle();
        ProgressPuzzleStatus starter = puzzle.getPuzzlesStatus().getFirst();
        // The cost comes from the loaded config, whose puzzlesPacks key the wait above required.
        assertEquals(3, PuzzleMainState.getUnlockCost(starter));
        ProgressPuzzleItemView page = puzzle.getPuzzleView().puzzleViews.get(starter);
        assertEquals(View.VISIBLE, page.unlockButton.getVisibility());

        main.onBackPressed();
        assertFalse(puzzle.isShown());
        // The full teardown leaves no resumed activity behind for later tests.
        controller.pause().stop().destroy();
    }
}
