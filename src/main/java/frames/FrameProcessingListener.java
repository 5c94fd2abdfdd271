package frames;

import app.playback.FrameListener;

import com.ixtenix.talkingfriends.activity.AnimationPlayer;

/**
 * Dispatches on kind to what follows a played-back recording; the target must have the type its
 * kind's branch casts to.
 */
public final class FrameProcessingListener implements FrameListener {
    public final Object target;
    public final int kind;

    public FrameProcessingListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onPlaybackFinished() {
        switch (this.kind) {
            case 5:
                // The player screen closes on the UI thread once its recording has run out.
                AnimationPlayer player = (AnimationPlayer) this.target;
                player.runOnUiThread(player::closeAndReset);
                return;
            default:
                return;
        }
    }
}
