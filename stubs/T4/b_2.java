package T4;

/**
 * Stand-in for JW Player's QualityLevel (shrinker name b_2).
 */
public class b_2 {
    public final int playlistPosition;
    public final int bitrate;
    public final String label;
    public final int height;
    public final int width;
    public final int trackIndex;

    public b_2(int playlistPosition, int bitrate, String label, int height, int width, int trackIndex) {
        this.playlistPosition = playlistPosition;
        this.bitrate = bitrate;
        this.label = label;
        this.height = height;
        this.width = width;
        this.trackIndex = trackIndex;
    }
}
