package vastmodel;

import events.TrackingEvent;

import java.util.List;
import java.util.Map;

/**
 * A parsed VAST document: its ads, the document-level error URLs and the VAST version.
 */
public class VastResponse {
    public List<Ad> ads;
    public List<String> errorUrls;
    public String version;

    public static class Ad {
        public InLine inLine;
    }

    public static class InLine {
        public List<String> errorUrls;
        public List<String> impressionUrls;
        public List<Creative> creatives;
        public Object extensions;
    }

    public static class Creative {
        public Linear linear;
        public List<CompanionAd> companionAds;
    }

    public static class Linear {
        public List<MediaFile> mediaFiles;
        public VideoClicks videoClicks;
        public String duration;
        public List<String> clickTrackingUrls;
        public Map<TrackingEvent, List<String>> trackingEventUrls;
    }

    public static class VideoClicks {
        public String clickThrough;
    }

    /**
     * A MediaFile element: width and height keep the attribute text as the document gives it.
     */
    public static class MediaFile {
        public String url;
        public String width;
        public String height;
    }
}
