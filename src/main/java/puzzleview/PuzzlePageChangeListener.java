package puzzleview;

import androidx.viewpager.widget.ViewPager;

import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleAction;
import com.ixtenix.talkingfriends.view.puzzle.progress.view.ProgressPuzzleView;

/**
 * Follows the puzzle pager: a newly selected page updates the counter, the navigation buttons and
 * the shown puzzle's status as the screen does when it is built, and tells the state machine the
 * page flipped.
 */
public final class PuzzlePageChangeListener implements ViewPager.OnPageChangeListener {

    public final ProgressPuzzleView puzzleView;

    public PuzzlePageChangeListener(ProgressPuzzleView puzzleView) {
        this.puzzleView = puzzleView;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The counter shows the 0-based page 1-based.
        puzzleView.currentIndexText.setText("" + (position + 1));
        puzzleView.updateNavigationButtons();
        puzzleView.refreshStatus(puzzleView.progressStatuses.get(position));
        puzzleView.stateManager.fireAction(ProgressPuzzleAction.PAGE_FLIPPED);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
