package com.ixtenix.talkingfriends.view.puzzle.drag.control;

/**
 * What a drag does to its source view: MOVE hides it (GONE), MOVE_REMAIN makes it invisible and
 * keeps its layout space.
 */
public enum DragController$DragAction {
    MOVE,
    MOVE_REMAIN
}
