package com.ixtenix.talkingfriends.view.puzzle.drag;

import androidx.annotation.Keep;

import app.statemachine.StateAction;

/**
 * What the drag puzzle screen asks of the puzzle state machine: step back or close it.
 */
@Keep
public enum DragPuzzleAction implements StateAction {
    BACK,
    CLOSE
}
