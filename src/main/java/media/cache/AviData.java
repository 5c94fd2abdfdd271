package media.cache;

import app.reflect.GlErrorChecker;

/**
 * Represents an AVI (media) reference associated with a URL.
 */
public final class AviData {
    public String file;
    /**
     * 0 when built from a URL, 1 from the no-argument constructor; only kind 1 prints the fixed
     * summary.
     */
    public final int kind;

    /**
     * Constructs an AVI descriptor bound to a source URL.
     *
     * @param url non-empty URL from which the AVI is derived
     */
    public AviData(String url) {
        kind = 0;
        GlErrorChecker.checkNotEmpty(url, "url must not be empty");

        file = url;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "AviData[file=" + this.file + ", lengthInSeconds=-1, sizeInBytes=-1]";
            default:
                return super.toString();
        }
    }

    /**
     * Leaves file null.
     */
    public AviData() {
        kind = 1;
    }
}
