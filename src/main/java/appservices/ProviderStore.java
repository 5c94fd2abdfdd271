package appservices;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Remembers, for the running process, small facts about the ad providers under a key and an ad
 * network name, e.g. which provider last loaded an ad for a network.
 */
public final class ProviderStore {
    public static final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    private ProviderStore() {
    }

    /**
     * A later value for the same key and network replaces the earlier one.
     */
    public static void save(String key, String adNetworkName, String value) {
        values.put(key + ":" + adNetworkName, value);
    }
}
