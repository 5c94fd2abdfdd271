/*
 * Runs kind-12 TaskRunnable three times against one PromoState whose prefs hold a stored grid time
 * of 5000, with one listener that logs each delivery. Each config's "gts" value is compared with
 * that stored time: 5000 is not later, 7000 is, and a config without "gts" clears the state. The
 * log shows which runs reached the loaders and in what order.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import app.news.PromoCreativeLoader;
import app.news.PromoState;
import app.prefs.PreferencesHelper;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Kind 12: a fetched promo grid config is kept and handed to every promo loader, flagged new only when its time is later. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    @Test
    public void aGridConfigReachesTheLoadersFlaggedNewOnlyWhenLater() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferencesHelper.getPreferences(app);
        // commit writes synchronously, so the stored time is in place before the first run reads
        // it.
        prefs.edit().putLong("NewsGridDataProxy.Grid.LastTime", 5000L).commit();
        PromoState state = new PromoState();
        state.context = app;
        state.prefs = prefs;
        List<Object> applied = new ArrayList<>();
        // Each delivery appends two entries, the config and then the flag, so two deliveries give
        // four entries.
        state.addListener(new PromoCreativeLoader() {
            @Override
            public void applyConfig(JSONObject config, boolean loaded) {
                applied.add(config);
                applied.add(loaded);
            }
        });

        JSONObject same = new JSONObject("{\"gts\":5000}");
        new TaskRunnable(12, state, same).run();
        // assertSame proves the state holds the very object that was passed in, not a copy.
        assertSame(same, state.config);
        assertFalse(state.loaded);
        JSONObject later = new JSONObject("{\"gts\":7000}");
        new TaskRunnable(12, state, later).run();
        assertTrue(state.loaded);
        assertEquals(List.of(same, false, later, true), applied);

        // A grid without a time clears the config and tells no loader.
        new TaskRunnable(12, state, new JSONObject("{}")).run();
        assertNull(state.config);
        assertFalse(state.loaded);
        assertEquals(4, applied.size());
    }
}
