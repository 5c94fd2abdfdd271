package app.bitmaps;

/**
 * A bitmap asked for by its small and/or large image URL; either may be empty.
 */
public class BitmapRequest {

    public String smallUrl;
    public String largeUrl;
}
