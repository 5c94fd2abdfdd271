package di;

import tracking.GameProviderTracker;

/**
 * Provides the video player's tracker; each call builds a new one.
 */
public final class TrackerModule {

    private TrackerModule() {
    }

    public static GameProviderTracker provideTracker() {
        return new GameProviderTracker();
    }
}
