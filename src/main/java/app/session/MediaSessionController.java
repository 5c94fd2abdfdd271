package app.session;

import app.mediasession.MediaSessionHolder;

/**
 * The media session the player reports to, and the helper that builds its metadata. The holder is
 * null while there is no session.
 */
public class MediaSessionController {
    public MediaSessionHolder sessionHolder;
    public MetadataHelper metadataHelper;
}
