package app.mediasession;

import android.support.v4.media.session.MediaSessionCompat;

/**
 * The media session that a MediaSessionController publishes its metadata on.
 */
public final class MediaSessionHolder {
    public final MediaSessionCompat session;

    public MediaSessionHolder(MediaSessionCompat session) {
        this.session = session;
    }
}
