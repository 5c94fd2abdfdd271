/*
 * Verifies that ObserveForeverLambda, run once against an AdSourceFetcher, observes the source's
 * config state. It should complete the given deferred when loading finishes and then remove its
 * observer. Source is a ConfigSource whose only live part is a MutableLiveData that the test sets
 * by hand; its other members do nothing or return null.
 */
package app.coroutines;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.remoteconfig.AdSourceFetcher;
import app.remoteconfig.ConfigSource;
import app.timing.EventType;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import model.ConfigLoaded;
import model.ConfigLoading;
import model.RequestTiming;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObserveForeverLambdaTest {
    static final class Source implements ConfigSource {
        /**
         * Typed as Object so it can hold both ConfigLoading and ConfigLoaded.
         */
        final MutableLiveData<Object> state = new MutableLiveData<>();

        @Override
        public LiveData getConfigState() {
            return state;
        }

        @Override
        public RequestTiming getConfig() {
            return null;
        }

        @Override
        public void refresh(EventType reason) {
        }

        @Override
        public void load() {
        }
    }

    @Test
    public void completesOnceTheLoadFinishesAndStopsObserving() {
        Source source = new Source();
        AdSourceFetcher fetcher = new AdSourceFetcher(source, CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()));
        CompletableDeferred done = CompletableDeferredKt.CompletableDeferred(null);

        // Calling invokeSuspend directly runs the body on the test thread, and it must attach its
        // observer before the values below are set.
        new ObserveForeverLambda(fetcher, done, null).invokeSuspend(kotlin.Unit.INSTANCE);
        // A loading state keeps the deferred open and the observer attached.
        source.state.setValue(ConfigLoading.INSTANCE);
        assertFalse(done.isCompleted());
        assertTrue(source.state.hasObservers());

        // The loaded state completes the deferred and detaches the observer in the same delivery.
        source.state.setValue(ConfigLoaded.INSTANCE);
        assertTrue(done.isCompleted());
        assertFalse(source.state.hasObservers());
    }
}
