package dragpuzzle;

import android.view.ViewGroup;

import app.statemachine.StateMachine;

import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingfriends.view.puzzle.popup.view.PopupGeneralView;
import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleViewHelper;

import dialog.BaseDialogController;

/**
 * The drag puzzle's soft view. ProgressPuzzleViewHelper makes it and gives it its own state
 * machine, placeholder and itself, so the drag puzzle's states and views live in the progress
 * puzzle's container; it hides it with itself. The puzzle's buy callback closes its popup and
 * unlocks through puzzleHelper. No file opens it or shows its screen.
 */
public class DragPuzzleViewHelper extends BaseDialogController {

    public final FriendsBaseActivity mainProxy;
    public StateMachine uiStateManager;
    public ViewGroup softViewPlaceholder;
    public ProgressPuzzleViewHelper puzzleHelper;
    /**
     * The popup over the drag puzzle, and the view it was added to; no file sets them.
     */
    public PopupGeneralView popupView;
    public ViewGroup container;

    public DragPuzzleViewHelper(FriendsBaseActivity mainProxy) {
        this.mainProxy = mainProxy;
    }

    @Override
    public boolean canShowInternal() {
        // No file shows the drag puzzle's screen, so it is never shown.
        return false;
    }

    @Override
    public void showInternal() {
    }

    @Override
    public void hideInternal() {
    }

    @Override
    public void cancelInternal() {
    }

    @Override
    public boolean onBackPressedInternal() {
        return false;
    }

    @Override
    public void onBannerHeightChange(int bannerHeight) {
        // No file shows how the drag puzzle follows the banner height.
    }
}
