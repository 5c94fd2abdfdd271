/*
 * Declares one callback receiving a SubtitleEvent; also extends P4.SubtitleListener.
 */
package app.player.events2;

import app.player.events.EventListener;
import O4.SubtitleEvent;

public interface SubtitleListener extends EventListener, P4.SubtitleListener {
    void onSubtitleChanged(SubtitleEvent subtitle);
}
