package app.promo;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import app.runtime.SessionIdProvider;
import app.time.TimeProvider;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The welcome screen's service records the session in which the screen was shown. */
@RunWith(RobolectricTestRunner.class)
public class PromoServiceTest {

    /** The app's time provider as the service reads it: it knows the running session's number. */
    static final class Session implements TimeProvider, SessionIdProvider {
        @Override
        public long getSessionId() {
            return 7L;
        }
    }

    @Test
    public void handleStoresTheRunningSessionIdAsTheWelcomeScreensLastShownSession() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getBaseContext()
                .getSharedPreferences("welcome", Context.MODE_PRIVATE);
        PromoService service = new PromoService(null, new Session(), null, () -> prefs,
                Dispatchers.getUnconfined(), null, null, null);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> service.handle(continuation));

        assertEquals(7L, prefs.getLong("LanviTec.WelcomeScreenLastShownSessionId", -1L));
    }
}
