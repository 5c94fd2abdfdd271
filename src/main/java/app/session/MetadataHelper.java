package app.session;

import android.support.v4.media.MediaMetadataCompat;

/**
 * Builds media session metadata.
 */
public class MetadataHelper {
    /**
     * A builder holding the values of the given metadata, or an empty one when there is none.
     */
    public MediaMetadataCompat.Builder getMetadataBuilder(MediaMetadataCompat metadata) {
        return metadata == null ? new MediaMetadataCompat.Builder() : new MediaMetadataCompat.Builder(metadata);
    }
}
