package app.adprovider;

/**
 * What a full-page adapter is handed when it is asked to show its ad: the full-page ad manager
 * passes itself, and the adapter keeps it in its tracker while the ad shows.
 */
public interface ShowCallback {
    /** The ad of [adapter] has closed; null when there was no ad to show. */
    void onAdHidden(AdAdapter adapter);

    /** The ad of [adapter] has earned its reward. */
    void onAdRewarded(AdAdapter adapter);
}
