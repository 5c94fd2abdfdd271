package app.content;

/**
 * A player request holder as the JSON reader gives it back from a parcel (ParcelFactory kind 3),
 * built from a RequestBuilder; nothing reads its values yet.
 */
public final class RequestHolder {
    public RequestHolder(RequestBuilder builder) {
    }
}
