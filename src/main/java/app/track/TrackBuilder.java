package app.track;

/**
 * The values of a Track while it is put together; a new builder gives the empty track that
 * ParcelFactory falls back to when a parcelled track cannot be read.
 */
public final class TrackBuilder {
}
