package ads.mediation;

import events.TrackingEvent;
import vastmodel.CompanionAd;
import vastmodel.VastResponse;

import java.util.List;
import java.util.Map;

/**
 * One media file of a linear creative with what the renderer reports for it: the error,
 * impression, click and tracking-event URLs of its ad, its click-through URL, and the companion
 * chosen for its end card. The width and height attributes are read as numbers here, so a media
 * file whose size is not a number throws NumberFormatException.
 */
public class VastMediaFile {
    public final List<String> errorUrls;
    public final List<String> impressionUrls;
    public final VastResponse.MediaFile mediaFile;
    public final List<String> clickTrackingUrls;
    public final Map<TrackingEvent, List<String>> trackingEventUrls;
    public final int width;
    public final int height;
    public final String clickThroughUrl;
    public CompanionAd companionAd;

    public VastMediaFile(List<String> errorUrls, List<String> impressionUrls, VastResponse.VideoClicks videoClicks, VastResponse.MediaFile mediaFile, String duration, List<String> clickTrackingUrls, Map<TrackingEvent, List<String>> trackingEventUrls, Object extensions, String version) {
        this.errorUrls = errorUrls;
        this.impressionUrls = impressionUrls;
        this.mediaFile = mediaFile;
        this.clickTrackingUrls = clickTrackingUrls;
        this.trackingEventUrls = trackingEventUrls;
        this.width = Integer.parseInt(mediaFile.width);
        this.height = Integer.parseInt(mediaFile.height);
        this.clickThroughUrl = videoClicks != null ? videoClicks.clickThrough : null;
    }
}
