package app.remoteconfig;

import androidx.lifecycle.LiveData;

import app.timing.EventType;

import model.RequestTiming;

/**
 * Where AdSourceFetcher, which receives one from ConfigSourceProvider, reads the remote config: the
 * state of its loading, the config last stored, and a way to ask for a new one.
 */
public interface ConfigSource {
    /** A model.ConfigState for each step of each load. */
    LiveData getConfigState();

    /** The config last fetched or read back from storage; null before there is one. */
    RequestTiming getConfig();

    void refresh(EventType reason);

    /** Starts a load of the config now (the start's), unless one is running. */
    void load();
}
