package app.session;

import android.support.v4.media.MediaMetadataCompat;

/**
 * Builds the next metadata of a media session from the metadata it shows now.
 */
public final class MetadataHelper {

    /**
     * A builder holding the current metadata's values, or an empty one when the session has none.
     */
    public MediaMetadataCompat.Builder getMetadataBuilder(MediaMetadataCompat metadata) {
        if (metadata == null) {
            return new MediaMetadataCompat.Builder();
        }
        return new MediaMetadataCompat.Builder(metadata);
    }
}
