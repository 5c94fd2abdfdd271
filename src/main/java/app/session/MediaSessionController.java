package app.session;

import app.mediasession.MediaSessionHolder;

/**
 * Keeps a media session's metadata: the session it publishes on (null while there is none) and
 * the helper that builds its metadata.
 */
public final class MediaSessionController {
    public MediaSessionHolder sessionHolder;
    public final MetadataHelper metadataHelper = new MetadataHelper();
}
