package puzzleview;

import android.media.MediaPlayer;

import com.ixtenix.talkingfriends.view.puzzle.progress.view.ProgressPuzzleView;

/**
 * Told when the puzzle screen's tutorial video is ready to play.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final ProgressPuzzleView puzzleView;

    public PreparedListener(ProgressPuzzleView puzzleView) {
        this.puzzleView = puzzleView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // No file shows what the screen does once the video is ready.
    }
}
