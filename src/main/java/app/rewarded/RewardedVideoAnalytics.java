package app.rewarded;

import analytics.events.RewardedVideoSource;

import app.analytics.AnalyticsLogger;
import app.device.AnalyticsEvent;

import felis.di.ServiceLocator;

/**
 * The rewarded-video offer as the analytics see it. The game sets its name, amount, category and
 * count when it starts. Each showing of the offer counts in shownCount and is logged as a
 * video-offers show with id, the source it was last shown at, as the offer bubble does it.
 * The callers name the one operation in three ways (trackShown, track, onPlacementShown).
 */
public final class RewardedVideoAnalytics {
    public String name;
    public long amount;
    public String category;
    public long count;
    public String id;
    public long shownCount;
    /** The video-offers complete and fail events' value; no file shows it set. */
    public Long timestamp;

    public void trackShown(RewardedVideoSource source) {
        id = source.id;
        shownCount += 1L;
        ((AnalyticsLogger) ServiceLocator.getAnalytics()).log(new AnalyticsEvent(id, shownCount));
    }

    public void track(RewardedVideoSource source) {
        trackShown(source);
    }

    public void onPlacementShown(RewardedVideoSource source) {
        trackShown(source);
    }
}
