package dragstate;

/**
 * Marks the drag puzzle's states: while one is the current state, ProgressPuzzleViewHelper sends
 * back and close to the drag puzzle (DragPuzzleAction) instead of the progress puzzle.
 */
public interface PuzzleHost {
}
