/*
 * AppLifecycleTracker is driven through a lifecycle that the test moves by hand, to check when it
 * re-reads the default locale and that it keeps a single app token in the preferences it is given.
 * Its collaborators get Unconfined dispatchers and suppliers that return null or fixed values, so
 * their work runs on the test thread. The tests change the JVM default locale, which the @After
 * method puts back.
 */
package app.buildinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import app.state.ApplicationState;
import app.uid.UidRetriever;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

@RunWith(RobolectricTestRunner.class)
public class AppLifecycleTrackerTest {
    /**
     * Read when the test instance is built, so it holds the default from before the test changed
     * it.
     */
    private final Locale original = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(original);
    }

    private static final class State implements ApplicationState {
        /**
         * createUnsafe builds a registry without the main-thread check, so the test can send
         * lifecycle events directly.
         */
        final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    private AppLifecycleTracker tracker(State state, SharedPreferences prefs) {
        Context context = RuntimeEnvironment.getApplication();
        AdvertisingIdProvider ads = new AdvertisingIdProvider(context, Dispatchers.getUnconfined(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), () -> null);
        return new AppLifecycleTracker(state, context, new UidRetriever(), ads, () -> prefs,
                new WebViewHolder(() -> context, Dispatchers.getUnconfined()), Dispatchers.getUnconfined());
    }

    @Test
    public void refreshesTheLocaleValuesOnlyOnAResumeAfterAPause() {
        Locale.setDefault(Locale.US);
        State state = new State();
        AppLifecycleTracker tracker = tracker(state, RuntimeEnvironment.getApplication().getBaseContext().getSharedPreferences("t", 0));
        // The first resume reads the current default, which is US.
        state.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        assertEquals("US", tracker.getCountryCode());

        Locale.setDefault(Locale.GERMANY);
        // The first resume after creation keeps the cached value.
        assertEquals("US", tracker.getCountryCode());

        // A pause followed by a resume makes the tracker read the default again, now Germany,
        // which gives DE and the hyphenated de-DE.
        state.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        state.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        assertEquals("DE", tracker.getCountryCode());
        assertEquals("de-DE", tracker.getLocaleCode());
    }

    @Test
    public void keepsOneAppTokenInThePreferences() {
        // The platform preferences: the application wraps its own so that apply() writes later.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getBaseContext().getSharedPreferences("token", 0);
        AppLifecycleTracker tracker = tracker(new State(), prefs);

        // The first call creates a token and saves it under EnvironmentInfo.appToken. The second
        // call, with a fresh supplier, gets the saved token back, and so does a direct read of the
        // preferences.
        Object token = new EnvironmentInfoSupplier(tracker, 99).invoke();
        assertNotNull(token);
        assertEquals(token, new EnvironmentInfoSupplier(tracker, 99).invoke());
        assertEquals(token, prefs.getString("EnvironmentInfo.appToken", null));
        // An empty app id resource falls back to the package name.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), tracker.getAppId());
    }
}
