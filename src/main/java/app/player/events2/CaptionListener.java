/*
 * Declares one callback receiving a Caption, with no P4 parent.
 */
package app.player.events2;

import app.player.events.Caption;
import app.player.events.EventListener;

public interface CaptionListener extends EventListener {
    void onCaptionChanged(Caption caption);
}
