// Stand-in for JW Player's listener ThumbnailListener: the one callback
// onThumbnail(ThumbnailEvent), which the player's event hubs call for the event type the listener
// was added for.
package P4;

import O4.ThumbnailEvent;

public interface ThumbnailListener {
    void onThumbnail(ThumbnailEvent event);
}
