package V4;

/**
 * Stand-in for a JW Player internal: the media an advertising configuration plays.
 */
public class Media {
    public final String url;

    public Media(String url) {
        this.url = url;
    }
}
