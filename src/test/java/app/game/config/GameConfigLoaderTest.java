/*
 * Feeds GameConfigLoader's static prefs a stored sharing-text table and checks how getSharingText
 * falls back. It then runs copyOrRemoveValue on one key that is present in a config and one that
 * is absent.
 */
package app.game.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameConfigLoaderTest {
    @Test
    public void sharingTextFallsBackToTheDefaultEntryAndFormatsIt() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getBaseContext()
                .getSharedPreferences("config-test", Context.MODE_PRIVATE);
        // A JSON array of named groups, each holding a list of entries keyed by id, whose text may
        // carry a %s placeholder.
        prefs.edit().putString("sharingPromoText", "[{\"name\":\"default\",\"list\":["
                + "{\"id\":\"default\",\"text\":\"Play with %s\"},{\"id\":\"t2\",\"text\":\"Hi\"}]}]").commit();
        GameConfigLoader.prefs = prefs;

        // Neither group "unknown" nor id "t9" exists, so the "default" group's "default" entry is
        // used and "Ginger" fills its %s.
        assertEquals("Play with Ginger", GameConfigLoader.getSharingText("unknown", "t9", "Ginger"));
        assertEquals("Hi", GameConfigLoader.getSharingText("default", "t2"));
    }

    @Test
    public void encryptedKeysAreStoredUrlSafeAndAbsentOnesRemoved() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getBaseContext()
                .getSharedPreferences("config-test2", Context.MODE_PRIVATE);
        prefs.edit().putString("rateAppUrl", "old").commit();
        SharedPreferences.Editor editor = prefs.edit();
        JSONObject config = new JSONObject("{\"promoVideoUrl\":\"https://cdn.example/a b.mp4?x=1\"}");

        // The present key is written with its space turned into %20 and the rest of the URL
        // unchanged.
        GameConfigLoader.copyOrRemoveValue(prefs, editor, config, "promoVideoUrl", "promoVideoUrl", true);
        // "rateAppUrl" is missing from the config, so its stored value "old" is removed.
        GameConfigLoader.copyOrRemoveValue(prefs, editor, config, "rateAppUrl", "rateAppUrl", true);
        // The editor's changes reach prefs only on commit.
        editor.commit();

        assertEquals("https://cdn.example/a%20b.mp4?x=1", prefs.getString("promoVideoUrl", null));
        assertEquals(false, prefs.contains("rateAppUrl"));
    }
}
