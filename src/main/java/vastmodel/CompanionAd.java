package vastmodel;

import java.util.List;

/**
 * A Companion element: its size, its static image or HTML resource, and its click-through and
 * click-tracking URLs.
 */
public class CompanionAd {
    public int width;
    public int height;
    public String staticResourceUrl;
    public String htmlResource;
    public String clickThroughUrl;
    public List<String> clickTrackingUrls;

    public int widthValue() {
        return width;
    }

    public int heightValue() {
        return height;
    }
}
