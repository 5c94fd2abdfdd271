/*
 * Declares one callback receiving a Source, with no P4 parent.
 */
package app.player.events2;

import app.player.events.EventListener;
import app.player.events.Source;

public interface SourceListener extends EventListener {
    void onSourceChanged(Source source);
}
