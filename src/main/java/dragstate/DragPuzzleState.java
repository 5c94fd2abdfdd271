package dragstate;

import app.puzzle.ui.PuzzleActionOrdinals;
import app.statemachine.StateAction;

import com.ixtenix.talkingfriends.view.puzzle.drag.DragPuzzleAction;
import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleAction;

import dialog.TransitionState;

import dragpuzzle.DragPuzzleViewHelper;

/**
 * The drag puzzle's state, which its helper enters as it shows the screen (the flip to the drag
 * puzzle). Back and close, through PuzzleActionOrdinals' drag table, hide the drag puzzle and
 * return to the progress puzzle's main state.
 */
public final class DragPuzzleState extends PuzzleHost {

    public DragPuzzleState(DragPuzzleViewHelper dragHelper) {
        super(0);
        this.dragHelper = dragHelper;
    }

    @Override
    public void onAction(Object data, TransitionState parentState, StateAction action) {
        if (!(action instanceof DragPuzzleAction)) {
            // The flip into the drag puzzle: the helper has shown its screen.
            return;
        }
        switch (PuzzleActionOrdinals.$SwitchMap$com$outfit7$talkingfriends$view$puzzle$drag$DragPuzzleAction[((DragPuzzleAction) action).ordinal()]) {
            case 1: // BACK
            case 2: // CLOSE
                dragHelper.hide();
                dragHelper.uiStateManager.transitionTo(null, dragHelper.puzzleHelper.getMainState(), ProgressPuzzleAction.START);
                break;
            default:
                break;
        }
    }
}
