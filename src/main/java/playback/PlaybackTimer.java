/*
 * Drives a PositionListener from a CountDownTimer whose total span is Long.MAX_VALUE, so ticks go
 * on until cancel is called, and onFinish does nothing.
 */
package playback;

import playerapi.PlayerControl;
import playerapi.PlayerHandle;
import app.tasks.PositionListener;

import android.os.CountDownTimer;

/**
 * Reports playback position and duration, in seconds, every 100 ms.
 */
public final class PlaybackTimer extends CountDownTimer {

    public final PlayerHandle player;
    public final PositionListener listener;

    public PlaybackTimer(PlayerHandle player, PositionListener listener) {
        super(Long.MAX_VALUE, 100);
        this.player = player;
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Dividing by 1000.0 keeps fractions, so 1500 ms becomes 1.5. The player must be a
        // PlayerControl, or the cast throws.
        double position = ((PlayerControl) player).mediaPlayer.getCurrentPosition() / 1000.0;
        double duration = ((PlayerControl) player).getDuration() / 1000.0;
        listener.onProgress(position, duration);
    }

    @Override
    public void onFinish() {
        // no-op
    }
}
