package puzzleview;

import android.view.MotionEvent;
import android.view.View;

import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleAction;
import com.ixtenix.talkingfriends.view.puzzle.progress.view.ProgressPuzzleItemView;
import com.ixtenix.talkingfriends.view.puzzle.progress.view.ProgressPuzzleView;

import touch.TouchDelegateBase;

/**
 * Taps on the puzzle screen. On the puzzle view the kind names the button, and the tap goes to
 * the screen's state machine as its action: 0 previous, 1 next, 2 play, 3 share. On a page (a
 * ProgressPuzzleItemView) the tap goes with the page's status: 0 play, 1 unlock (the unlock button
 * and, for a short wallet, the price in its place), 2 unlock all. On a puzzle picture (a
 * ProgressPuzzlePieceView) kind 0 is the debug build's listener and 1 the release one.
 */
public final class PieceTouchListener extends TouchDelegateBase {

    public final Object target;
    public final int kind;

    public PieceTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void handleTouch(View view, MotionEvent event) {
        super.handleTouch(view, event);
        if (target instanceof ProgressPuzzleItemView) {
            ProgressPuzzleItemView page = (ProgressPuzzleItemView) target;
            ProgressPuzzleAction[] actions = {ProgressPuzzleAction.BUTTON_PUZZLE_PLAY,
                    ProgressPuzzleAction.BUTTON_PUZZLE_UNLOCK, ProgressPuzzleAction.BUTTON_PUZZLE_UNLOCK_ALL};
            page.stateListener.fireActionWithData(actions[kind], page.puzzleStatus);
            return;
        }
        if (!(target instanceof ProgressPuzzleView)) {
            // A tap on a puzzle picture: no file shows what it does.
            return;
        }
        ProgressPuzzleView puzzleView = (ProgressPuzzleView) target;
        switch (kind) {
            case 0:
                puzzleView.stateManager.fireAction(ProgressPuzzleAction.PREVIOUS);
                return;
            case 1:
                puzzleView.stateManager.fireAction(ProgressPuzzleAction.NEXT);
                return;
            case 2:
                puzzleView.stateManager.fireAction(ProgressPuzzleAction.BUTTON_PUZZLE_PLAY);
                return;
            case 3:
                puzzleView.stateManager.fireAction(ProgressPuzzleAction.SHARE);
                return;
            default:
                return;
        }
    }
}
