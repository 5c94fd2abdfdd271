package renderer;

import media.cache.AviData;

/**
 * The renderer's video engine as its readers use it: the share panel flags its video source busy
 * before the share task starts, and DispatchHandler hands its local file to the share.
 */
public final class VideoEngine {
    public final VideoSource videoSource = new VideoSource();
    /** The recorded video; no file sets it, so the share gets none. */
    public AviData localFile;

    public AviData getLocalFile() {
        return localFile;
    }

    public static final class VideoSource {
        /** Set by the share panel before its share task starts; no file shows who reads or clears it. */
        public boolean busy;
    }
}
