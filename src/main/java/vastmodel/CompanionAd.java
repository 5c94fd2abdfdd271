package vastmodel;

import events.TrackingEvent;

import java.util.List;
import java.util.Map;

/**
 * A Companion element: its size, its static image or HTML resource, and its click-through and
 * click-tracking URLs, and its tracking URLs per tracking event.
 */
public class CompanionAd {
    public int width;
    public int height;
    public String staticResourceUrl;
    public String htmlResource;
    public String clickThroughUrl;
    public List<String> clickTrackingUrls;
    public Map<TrackingEvent, List<String>> trackingEventUrls;

    public int widthValue() {
        return width;
    }

    public int heightValue() {
        return height;
    }
}
