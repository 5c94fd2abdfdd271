package puzzleview;

import android.media.MediaPlayer;

import com.ixtenix.talkingfriends.view.puzzle.progress.view.ProgressPuzzleItemView;
import com.ixtenix.talkingfriends.view.puzzle.progress.view.ProgressPuzzleView;

/**
 * End of a sound or video on the puzzle screen, by kind: 0 the reveal sound of a puzzle item's
 * flip (target the item view), 1 the tutorial video (target the puzzle view).
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final Object target;
    public final int kind;

    public CompletionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0: {
                // The played reveal sound is let go; the next flip makes its own.
                ProgressPuzzleItemView page = (ProgressPuzzleItemView) target;
                page.mediaPlayer.release();
                page.mediaPlayer = null;
                return;
            }
            case 1:
                ((ProgressPuzzleView) target).onTutorialVideoEnd();
                return;
            default:
                return;
        }
    }
}
