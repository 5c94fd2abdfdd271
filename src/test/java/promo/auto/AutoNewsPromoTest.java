/*
 * Seeds the preferences with the news' shown flag, last session id and last shown time, and
 * creates one file in the promocreatives folder. An AutoNewsPromo is wired by setting its fields
 * directly. reset(false) runs first so the same seeded state then serves reset(true). After that
 * reset the test waits on the preferences' background scope before reading the keys back.
 */
package promo.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import app.prefs.PreferencesHelper;
import prefs.AsyncPreferences;
import java.io.File;
import java.util.Date;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Resetting the auto news with history drops its capping state and downloaded creatives; without history keeps them. */
@RunWith(RobolectricTestRunner.class)
public class AutoNewsPromoTest {

    @Test
    public void resetWithHistoryClearsCappingStateAndCreatives() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferencesHelper.getPreferences(app);
        // commit() writes synchronously, so the seed is in place before reset runs.
        prefs.edit().putBoolean("AutoNewsManager.News.Shown", true)
                .putInt("AutoNewsManager.News.LastShownSessionId", 4)
                .putLong("AutoNewsManager.News.LastShownTime", 5000L).commit();
        File creatives = new File(app.getFilesDir(), "promocreatives");
        // mkdirs returns false for a folder that already exists, so both calls succeeding shows
        // the folder was created here.
        assertTrue(new File(creatives, "a.png").getParentFile().mkdirs() && new File(creatives, "a.png").createNewFile());
        AutoNewsPromo news = new AutoNewsPromo();
        news.context = app;
        news.prefs = prefs;
        // The session id matches the stored last-shown session, 4.
        news.sessionId = 4;

        news.reset(false);
        assertTrue(prefs.getBoolean("AutoNewsManager.News.Shown", false));
        assertTrue(creatives.exists());

        news.reset(true);
        // apply() writes on the preferences' background writer, which may still hold other work.
        BuildersKt.runBlocking(AsyncPreferences.scope.getValue(), (scope, done) -> Unit.INSTANCE);
        assertFalse(prefs.contains("AutoNewsManager.News.Shown"));
        assertFalse(prefs.contains("AutoNewsManager.News.LastShownSessionId"));
        assertFalse(prefs.contains("AutoNewsManager.News.LastShownTime"));
        // The reset starts the session count again at 1 and the last shown time at the epoch.
        assertEquals(1, news.sessionId);
        assertEquals(new Date(0), news.lastShownTime);
        assertFalse(creatives.exists());
        assertNull(news.activeRequest);
        assertFalse(news.ready);
    }
}
