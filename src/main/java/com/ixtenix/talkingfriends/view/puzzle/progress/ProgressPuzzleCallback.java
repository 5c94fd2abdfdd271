package com.ixtenix.talkingfriends.view.puzzle.progress;

/**
 * The progress puzzle's link to the game for buying puzzles. The puzzle helper holds it as its buy
 * interface and each puzzle page holds it as its progress helper; the game's adapter implements
 * it and reaches the main activity through its delegate.
 */
public interface ProgressPuzzleCallback {
}
