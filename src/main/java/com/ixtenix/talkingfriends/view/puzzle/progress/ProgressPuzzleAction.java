/*
 * Names every action the progress puzzle screen hands to its state machine: navigation, sharing,
 * the tutorial video, unlock and play buttons, animation start and end, and debug or dialog
 * triggers.
 */
package com.ixtenix.talkingfriends.view.puzzle.progress;

import androidx.annotation.Keep;

import app.statemachine.StateAction;

@Keep
public enum ProgressPuzzleAction implements StateAction {
    START,
    BACK,
    CLOSE,
    SHARE,
    NEXT,
    PREVIOUS,
    PAGE_FLIPPED,
    PLAY_PUZZLE_TUTORIAL,
    PLAY_PUZZLE_TUTORIAL_NO_PIECES_UNLOCKED,
    PUZZLE_TUTORIAL_VIDEO_END,
    DEBUG_UNLOCK_ALL_PUZZLES,
    SHOW_DIALOG_NO_NET_CONNECTION,
    BUTTON_PUZZLE_PLAY,
    BUTTON_PUZZLE_UNLOCK,
    BUTTON_PUZZLE_UNLOCK_ALL,
    PUZZLE_ANIMATION_START,
    PUZZLE_ANIMATION_END,
    SET_SHOW_UNLOCKED_CANDLE_POPUP;
}
