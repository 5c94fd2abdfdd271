/*
 * Drives periodic playback-time updates. While not paused, it builds a TimeEvent from the current
 * PlayerController, sends it to the first two hubs in listeners, and posts progressUpdater on the
 * Handler again after 50 ms. Type-1 start events pause it and cancel the pending post. Type-1 end
 * events unpause it and send an update at once if the player is playing. The player field must be
 * set before any update runs.
 */
package app.player2;

import B5.PlayerController;

import app.player.events.PlayerEventListener;
import app.player.events.TrackEvent;

import O4.AdBreakEndEvent;
import O4.AdBreakStartEvent;
import O4.ErrorEvent;
import O4.TimeEvent;

import P4.AudioTrackListener;
import P4.PipListener;
import P4.PipStateListener;

import android.os.Handler;

import y5.TimeEventType;

public final class ProgressTimer implements PlayerEventListener,
        PipListener,
        PipStateListener,
        AudioTrackListener {
    public PlayerController player;
    public final x5.PlayerEventHub[] listeners;
    public final Handler handler;
    public final androidx.window.area.b_2 progressUpdater = new androidx.window.area.b_2(this, 29);
    /**
     * While true, dispatchTimeUpdate returns at once and schedules nothing.
     */
    public boolean paused;

    public ProgressTimer(Handler handler, x5.PlayerEventHub[] listeners, x5.EventHub playerDispatcher, x5.PlayerEventHub dispatcher, x5.EventHub dispatcher1) {
        this.paused = false;
        this.listeners = listeners;
        this.handler = handler;
        playerDispatcher.addListener(y5.AdEventType.AD_BREAK_START, this);
        playerDispatcher.addListener(y5.AdEventType.AD_BREAK_END, this);
        dispatcher.addListener(y5.PlayerEventType.ERROR, this);
        dispatcher1.addListener(y5.SetupEventType.SETUP, this);
    }

    @Override
    public final void onEvent(TrackEvent trackEvent) {
        // Clears paused without sending an update, so updates restart only when dispatchTimeUpdate
        // is next called.
        this.paused = false;
    }

    @Override
    public final void onPipChanged(AdBreakEndEvent event) {
        if (event.type == 1) {
            this.paused = false;
            PlayerController controller = this.player;
            if (controller != null && controller.isPlaying()) {
                dispatchTimeUpdate();
            }
        }
    }

    @Override
    public final void onAudioTrackChanged(ErrorEvent event) {
        // Cancels the pending update but leaves paused unchanged.
        this.handler.removeCallbacks(this.progressUpdater);
    }

    // Sends the current position to the first two listeners and reschedules itself every 50 ms.
    public final void dispatchTimeUpdate() {
        if (!this.paused) {
            // Removing first keeps at most one pending post of progressUpdater.
            this.handler.removeCallbacks(this.progressUpdater);
            TimeEvent timeEvent = null;
            PlayerController controller = this.player;
            // this.player is dereferenced without a null check. With no active player, no event is
            // sent, but the next post is still scheduled.
            if (controller.activePlayer != null) {
                // Both values are divided by 1000.0; e.g. a position of 1500 becomes 1.5 and a
                // duration of 60000 becomes 60.0.
                timeEvent = new TimeEvent(controller.currentItem, controller.getPosition() / 1000.0d, controller.getDuration() / 1000.0d);
            }
            if (timeEvent != null) {
                // Only indices 0 and 1 receive the event, so listeners needs at least two entries.
                for (int i = 0; i < 2; i++) {
                    this.listeners[i].dispatch(TimeEventType.TIME, timeEvent);
                }
            }
            this.handler.postDelayed(this.progressUpdater, 50L);
        }
    }

    @Override
    public final void onPipState(AdBreakStartEvent event) {
        if (event.type == 1) {
            this.handler.removeCallbacks(this.progressUpdater);
            this.paused = true;
        }
    }
}
