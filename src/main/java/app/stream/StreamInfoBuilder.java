package app.stream;

/**
 * Mutable fields of a StreamInfo; unset numbers stay 0 and the label null.
 */
public final class StreamInfoBuilder {
    public int bitrate;
    public int width;
    public int height;
    public int index;
    public int playlistPosition;
    public String label;
}
