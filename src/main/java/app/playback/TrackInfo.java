/*
 * Mutable track details: enabled flag, label, language, title and index.
 */
package app.playback;

public final class TrackInfo {
    public boolean enabled;
    public String label;
    public String language;
    public String title;
    public Integer index;
}
