package dragstate;

import dialog.TransitionState;

import dragpuzzle.DragPuzzleViewHelper;

/**
 * Base of the drag puzzle's states: while one is the current state, ProgressPuzzleViewHelper sends
 * back and close to the drag puzzle (DragPuzzleAction) instead of the progress puzzle. Each holds
 * the drag helper, whose popup the puzzle's buy callback closes.
 */
public abstract class PuzzleHost extends TransitionState {
    public DragPuzzleViewHelper dragHelper;

    public PuzzleHost(int kind) {
        super(kind);
    }
}
