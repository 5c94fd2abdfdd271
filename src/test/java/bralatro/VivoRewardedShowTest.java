/*
 * Shows a VivoRewardedAdapter twice and checks the init results passed to the callback. The static
 * AdParamsFactory.initialized flag is cleared first, so the first show must initialize the SDK,
 * which finishes once the main looper is idled. The second show finds the flag already set. Each
 * show reports InitResult.Completed exactly once, and the flag is cleared again at the end.
 */
package bralatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adconfig.PlacementConfig;
import app.ads.api.InitResult;
import kotlinx.coroutines.CoroutineScopeKt;

@RunWith(RobolectricTestRunner.class)
public class VivoRewardedShowTest {
    @Test
    public void showingInitializesTheVivoSdkAndReportsCompleted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> placements = new HashMap<>();
        placements.put("appId", "media-1");
        // The same appId and placement keys that the vivo factories read in the other tests.
        placements.put("placement", "p-1");
        List<Object> results = new ArrayList<>();
        VivoRewardedAdapter adapter = new VivoRewardedAdapter(CoroutineScopeKt.MainScope(), placements);

        // Without this, a flag left set by another test would skip the initialization being
        // tested.
        AdParamsFactory.initialized = false;
        adapter.showAd(activity, new PlacementConfig("p-1"), results::add, null);
        // Lets the SDK's initialization callback run before the second show.
        shadowOf(Looper.getMainLooper()).idle();
        // A second show finds the SDK initialized and completes at once.
        adapter.showAd(activity, new PlacementConfig("p-1"), results::add, null);
        shadowOf(Looper.getMainLooper()).idle();

        // One result per show, neither repeated nor lost.
        assertEquals(2, results.size());
        assertSame(InitResult.Completed.INSTANCE, results.get(0));
        assertSame(InitResult.Completed.INSTANCE, results.get(1));
        // The flag is shared across tests, so it is reset for them.
        AdParamsFactory.initialized = false;
    }
}
