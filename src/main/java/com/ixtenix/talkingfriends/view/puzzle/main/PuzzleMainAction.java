/*
 * Names the actions the main puzzle screen passes to its state machine.
 */
package com.ixtenix.talkingfriends.view.puzzle.main;

import androidx.annotation.Keep;

import app.statemachine.StateAction;

@Keep
public enum PuzzleMainAction implements StateAction {
    START,
    BACK,
    CLOSE,
    FLIP_TO_PROGRESS_PUZZLE,
    FLIP_TO_DRAG_PUZZLE;
}
