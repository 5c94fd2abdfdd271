package app.ads.manager;

/**
 * The timing state of an ad loader: when its last trigger event happened and the current time it
 * compares that against, plus the four timestamps the activity component clears when it attaches
 * the loader.
 */
public final class ConfigApi {
    public long lastEventTime;
    public long currentTime;

    public long firstTimestamp;
    public long secondTimestamp;
    public long thirdTimestamp;
    public long fourthTimestamp;
}
