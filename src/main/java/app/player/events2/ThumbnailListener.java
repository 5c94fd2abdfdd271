/*
 * Declares one callback receiving a ThumbnailEvent; also extends P4.ThumbnailListener.
 */
package app.player.events2;

import app.player.events.EventListener;
import O4.ThumbnailEvent;

public interface ThumbnailListener extends EventListener, P4.ThumbnailListener {
    void onThumbnail(ThumbnailEvent thumbnail);
}
