package puzzleview;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleCallback;
import com.ixtenix.talkingfriends.view.puzzle.progress.model.ProgressPuzzleStatus;
import com.ixtenix.talkingfriends.view.puzzle.progress.view.ProgressPuzzleItemView;
import com.ixtenix.talkingfriends.view.puzzle.progress.view.ProgressPuzzleView;
import com.ixtenix.talkingginger.R;

/**
 * The puzzle pager's pages: one ProgressPuzzleItemView per puzzle status of the view, kept in the
 * view's puzzleViews map while the pager holds it. Each page gets its status, the buy interface as
 * its progress helper and the view's state machine, its play, unlock (with the price shown in its
 * place) and unlock-all buttons fire their actions with its status, and its picture is set up with
 * the view's pieces, overlay and frame, as the helper sets up its unlock animation.
 */
public final class PuzzlePagerAdapter extends PagerAdapter {

    public final ProgressPuzzleView puzzleView;
    public final ProgressPuzzleCallback buyInterface;

    public PuzzlePagerAdapter(ProgressPuzzleView puzzleView, ProgressPuzzleCallback buyInterface) {
        this.puzzleView = puzzleView;
        this.buyInterface = buyInterface;
    }

    @Override
    public int getCount() {
        return puzzleView.progressStatuses.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ProgressPuzzleStatus status = puzzleView.progressStatuses.get(position);
        ProgressPuzzleItemView itemView = (ProgressPuzzleItemView) View.inflate(container.getContext(), R.layout.progress_puzzle_item, null);
        itemView.puzzleStatus = status;
        itemView.progressHelper = buyInterface;
        itemView.stateListener = puzzleView.stateManager;
        itemView.playButton.setOnTouchListener(new PieceTouchListener(itemView, 0));
        itemView.unlockButton.setOnTouchListener(new PieceTouchListener(itemView, 1));
        itemView.priceContainer.setOnTouchListener(new PieceTouchListener(itemView, 1));
        itemView.unlockAllButton.setOnTouchListener(new PieceTouchListener(itemView, 2));
        itemView.puzzleImage.setPuzzlePieces(puzzleView.puzzlePieces);
        itemView.puzzleImage.setActivePieces(status.getUnlockedPieces());
        itemView.puzzleImage.setPuzzleOverlayRID(puzzleView.getPuzzleOverlayRID());
        itemView.puzzleImage.setPuzzleFrameRID(puzzleView.getPuzzleFrameRID());
        itemView.refreshView();
        puzzleView.puzzleViews.put(status, itemView);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ProgressPuzzleItemView itemView = (ProgressPuzzleItemView) object;
        container.removeView(itemView);
        // Closing the screen drops the page map before it takes the adapter off the pager.
        if (puzzleView.puzzleViews != null) {
            puzzleView.puzzleViews.remove(itemView.puzzleStatus);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
