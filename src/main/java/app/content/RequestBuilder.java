package app.content;

/**
 * The values of a RequestHolder while it is put together; a new builder gives the empty holder
 * that ParcelFactory falls back to when a parcelled one cannot be read.
 */
public final class RequestBuilder {
}
