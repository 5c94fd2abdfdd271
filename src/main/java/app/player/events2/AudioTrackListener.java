/*
 * Declares one callback receiving an ErrorEvent; also extends P4.AudioTrackListener.
 */
package app.player.events2;

import O4.ErrorEvent;
import app.player.events.EventListener;

public interface AudioTrackListener extends EventListener, P4.AudioTrackListener {
    void onAudioTrackChanged(ErrorEvent audioTrack);
}
