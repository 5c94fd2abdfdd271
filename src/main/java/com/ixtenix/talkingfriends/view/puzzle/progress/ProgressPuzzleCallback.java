package com.ixtenix.talkingfriends.view.puzzle.progress;

import com.ixtenix.talkingfriends.view.puzzle.progress.model.ProgressPuzzleStatus;

/**
 * The progress puzzle's link to the game for buying puzzles. The puzzle helper holds it as its buy
 * interface and each puzzle page holds it as its progress helper; the game's adapter implements
 * it and reaches the main activity through its delegate.
 */
public interface ProgressPuzzleCallback {

    /**
     * The toothpaste a puzzle costs to unlock, which the puzzle page and the toothpaste shop
     * compare with the balance. No file gives the cost, so no balance covers it and the puzzle is
     * offered for purchase.
     */
    static int unlockCost(ProgressPuzzleStatus status) {
        return Integer.MAX_VALUE;
    }

    default int getUnlockCost(ProgressPuzzleStatus status) {
        return unlockCost(status);
    }
}
