package puzzleview;

/**
 * Listener a ProgressPuzzlePieceView holds for clicks on its pieces. It carries no members, as no
 * caller calls any.
 */
public interface OnPuzzlePieceClickListener {
}
