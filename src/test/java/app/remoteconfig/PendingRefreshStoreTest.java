/*
 * PendingRefreshStore keeps a list of EventType refresh reasons in SharedPreferences, as a JSON
 * array under "pendingRefreshReasons", converted through MoshiJsonConverter. Each test gets a
 * fresh Robolectric application, so the store starts empty and the raw preference can be read or
 * planted directly.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.json.MoshiJsonConverter;
import app.timing.EventType;

import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PendingRefreshStoreTest {
    private final Context context = RuntimeEnvironment.getApplication().getBaseContext();
    private final Moshi moshi = new Moshi.Builder().build();
    private final PendingRefreshStore store = new PendingRefreshStore(context, new MoshiJsonConverter(() -> moshi));

    @Test
    public void keepsTheQueuedReasonsInOrderWithDuplicates() {
        assertTrue(store.getPendingRefreshReasons().isEmpty());
        // There are three entries with a repeat, and both the order and the duplicate IapVerify
        // must survive the round trip.
        store.savePendingRefreshReasons(new ArrayList<>(Arrays.asList(EventType.IapVerify, EventType.Crash, EventType.IapVerify)));
        // The stored array holds each type's wire name, such as "iap-verify", and not the Java
        // constant name.
        assertEquals("[\"iap-verify\",\"crash\",\"iap-verify\"]", store.getPreferences().getString("pendingRefreshReasons", null));
        assertEquals(Arrays.asList(EventType.IapVerify, EventType.Crash, EventType.IapVerify), store.getPendingRefreshReasons());
    }

    @Test(expected = NoSuchElementException.class)
    public void aStoredReasonThatNoEventTypeNamesFails() {
        // commit writes at once, so the next read sees the planted name. The read fails on that
        // name instead of skipping it.
        store.getPreferences().edit().putString("pendingRefreshReasons", "[\"renamed\"]").commit();
        store.getPendingRefreshReasons();
    }
}
