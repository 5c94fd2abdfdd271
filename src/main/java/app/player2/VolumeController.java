/*
 * Switches which audio stream the hosting Activity's volume keys control. The mute-state callback
 * selects stream 3, while the buffer and playback callbacks hand control back. Each callback does
 * nothing when the context is not an Activity.
 */
package app.player2;

import O4.BufferEvent;
import O4.PlaybackEvent;

import P4.BufferListener;
import P4.MuteStateListener;
import P4.PlaybackListener;

import android.app.Activity;
import android.content.Context;

import x5.PlayerEventHub;

public final class VolumeController implements MuteStateListener, BufferListener, PlaybackListener {

    public final Context context;

    /**
     * Listens for the before-play ad event and for the complete and pause player events.
     */
    public VolumeController(Context context, PlayerEventHub dispatcher, x5.EventHub dispatcher1) {
        this.context = context;
        dispatcher1.addListener(y5.AdEventType.BEFORE_PLAY, this);
        dispatcher.addListener(y5.PlayerEventType.COMPLETE, this);
        dispatcher.addListener(y5.PlayerEventType.PAUSE, this);
    }

    @Override
    public final void onBuffer(BufferEvent event) {
        // Integer.MIN_VALUE hands the volume keys back to the default stream
        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(Integer.MIN_VALUE);
        }
    }


    @Override
    public final void onPlaybackChanged(PlaybackEvent event) {
        // Same hand-back as onBuffer, with the same check on the context type.
        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(Integer.MIN_VALUE);
        }
    }


    @Override
    public final void onMuteStateChanged() {
        // 3 is the music stream
        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(3);
        }
    }
}
