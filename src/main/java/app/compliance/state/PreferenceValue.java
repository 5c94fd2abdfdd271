package app.compliance.state;

import app.config.AdConfig;

public final class PreferenceValue {
    public final AdConfig settings;
    public String value;
    /** The settings collection config that the last state update gave, as JSON. */
    public String settingsCollectionConfigJson;

    public PreferenceValue(final AdConfig settings) {
        this.settings = settings;
        String publisherId = settings.getPublisherProvidedId();
        // publisherId must be non-null. An empty id leaves value null.
        if (publisherId.length() <= 0) {
            publisherId = null;
        }
        if (publisherId != null) value = publisherId;
    }
}
