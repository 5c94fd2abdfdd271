package analytics.events;

/**
 * Where a rewarded video was offered; {@link #id} is how analytics events name it.
 */
public enum RewardedVideoSource {
    Main("main"),
    Toilet("toilet"),
    Iap("iap");

    public final String id;

    RewardedVideoSource(String id) {
        this.id = id;
    }
}
