package app.player.events2;

import app.player.events.EventListener;
import app.player.events.Thumbnail;

/**
 * Single callback interface; each Thumbnail event arrives as one argument.
 */
public interface ThumbnailListener extends EventListener {
    void onThumbnail(Thumbnail thumbnail);
}
