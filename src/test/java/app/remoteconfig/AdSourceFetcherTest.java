/*
 * AdSourceFetcher.liveData is checked to rerun its block each time the config source's state turns
 * to ConfigLoaded, and to pass on only values that differ from the one before. Source exposes a
 * settable config and a MutableLiveData state that the test pushes by hand, and its refresh and
 * load do nothing. The fetcher's scope runs on Dispatchers.Main, so each push is followed by
 * idling the Robolectric main looper, which lets the launched work finish before the next config
 * is set.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.timing.EventType;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import model.ConfigLoaded;
import model.ConfigLoading;
import model.RequestTiming;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdSourceFetcherTest {
    /**
     * Config is a plain field that is read when the block runs, so setting it before pushing a
     * state decides what the block sees.
     */
    static final class Source implements ConfigSource {
        final MutableLiveData<Object> state = new MutableLiveData<>();
        RequestTiming config;

        @Override
        public LiveData getConfigState() {
            return state;
        }

        @Override
        public RequestTiming getConfig() {
            return config;
        }

        @Override
        public void refresh(EventType reason) {
        }

        @Override
        public void load() {
        }
    }

    private static RequestTiming config(Boolean paid) {
        RequestTiming config = new RequestTiming();
        config.isPaidUser = paid;
        return config;
    }

    @Test
    public void liveValuesFollowEachLoadedConfigAndSkipRepeats() {
        Source source = new Source();
        AdSourceFetcher fetcher = new AdSourceFetcher(source, CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()));
        List<Object> seen = new ArrayList<>();
        // The block ignores its receiver and continuation. It reads the source's config at the
        // moment it runs and yields the paid flag, or null while no config is set.
        fetcher.liveData((receiver, continuation) -> {
            RequestTiming config = source.getConfig();
            return config == null ? null : config.isPaidUser;
        }).observeForever(seen::add);

        source.config = config(true);
        source.state.setValue(ConfigLoading.INSTANCE);
        source.state.setValue(ConfigLoaded.INSTANCE);
        ShadowLooper.idleMainLooper();
        // This pushes the same flag again. The sequence true, true, false is expected to reach the
        // observer as true, false, with the repeat dropped.
        source.config = config(true);
        source.state.setValue(ConfigLoaded.INSTANCE);
        ShadowLooper.idleMainLooper();
        source.config = config(false);
        source.state.setValue(ConfigLoaded.INSTANCE);
        ShadowLooper.idleMainLooper();

        List<Object> expected = new ArrayList<>();
        expected.add(true);
        expected.add(false);
        assertEquals(expected, seen);
    }
}
