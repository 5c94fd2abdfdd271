package app.puzzle.ui;

import app.statemachine.StateAction;

import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleAction;
import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleCallback;
import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleViewHelper;
import com.ixtenix.talkingfriends.view.puzzle.progress.model.ProgressPuzzleStatus;
import com.ixtenix.talkingfriends.view.puzzle.progress.view.ProgressPuzzleView;

import dialog.TransitionState;

/**
 * The progress puzzle's main state: the pager of puzzles. ProgressPuzzleViewHelper enters it when
 * its screen is shown, and the puzzle view's buttons fire their actions at it. Back and close
 * close the puzzle screen, as the roulette's state does; previous and next turn the pager.
 */
public final class PuzzleMainState extends TransitionState {

    public final ProgressPuzzleViewHelper viewHelper;

    public PuzzleMainState(ProgressPuzzleViewHelper viewHelper) {
        super(0);
        this.viewHelper = viewHelper;
    }

    @Override
    public void onAction(Object data, TransitionState parentState, StateAction abstractAction) {
        ProgressPuzzleView puzzleView = viewHelper.getPuzzleView();
        switch ((ProgressPuzzleAction) abstractAction) {
            case BACK:
            case CLOSE:
                viewHelper.close();
                break;
            case PREVIOUS:
                // The pager keeps the page within its range.
                puzzleView.pager.setCurrentItem(puzzleView.pager.getCurrentItem() - 1, true);
                break;
            case NEXT:
                puzzleView.pager.setCurrentItem(puzzleView.pager.getCurrentItem() + 1, true);
                break;
            default:
                // No file shows what the main state does with the other actions.
                break;
        }
    }

    /** The puzzle's unlock cost, the buy interface's one lookup. */
    public static int getUnlockCost(ProgressPuzzleStatus status) {
        return ProgressPuzzleCallback.unlockCost(status);
    }
}
