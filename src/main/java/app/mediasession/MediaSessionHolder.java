package app.mediasession;

import android.support.v4.media.session.MediaSessionCompat;

/**
 * Holds the media session whose metadata the player updates.
 */
public class MediaSessionHolder {
    public MediaSessionCompat session;
}
