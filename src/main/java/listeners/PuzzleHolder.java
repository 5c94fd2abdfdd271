package listeners;

import android.view.animation.Animation;

import app.popup2.PopupView2;
import app.task.TaskRunnable;

import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleAction;
import com.ixtenix.talkingfriends.view.puzzle.progress.view.ProgressPuzzleItemView;

/**
 * Animation listeners by kind: kind 0 a puzzle page's flip (view the ProgressPuzzleItemView), whose
 * start and end go to the puzzle's state machine with the page's status, the end once the page has
 * put its animation background away (app.task.TaskRunnable kind 1, posted after the animation);
 * kind 2 a popup's show animation: once it ends the popup lets go of it.
 */
public final class PuzzleHolder implements Animation.AnimationListener {
    public final Object view;
    public final int kind;

    public PuzzleHolder(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (kind == 0) {
            ProgressPuzzleItemView page = (ProgressPuzzleItemView) view;
            page.stateListener.fireActionWithData(ProgressPuzzleAction.PUZZLE_ANIMATION_START, page.puzzleStatus);
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (kind == 0) {
            ((ProgressPuzzleItemView) view).post(new TaskRunnable(this, 1));
        }
        if (kind == 2) {
            ((PopupView2) view).animation = null;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
