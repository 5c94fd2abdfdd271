/*
 * Opens two URIs from the application context and inspects the intents that Robolectric records as
 * started, one for a web link and one for a tel link.
 */
package app.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.ixtenix.inventory.renderer.legacy.plugins.impl.mraid.nativefeatures.browser.MraidInternalBrowser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An ad's link: web pages open in the in-app browser, other schemes with ACTION_VIEW. */
@RunWith(RobolectricTestRunner.class)
public class IntentUtilsTest {
    @Test
    public void webLinksOpenInTheInAppBrowserAndOthersWithView() {
        Application app = RuntimeEnvironment.getApplication();

        // The upper-case scheme still reaches the in-app browser, and the extra keeps the URI text
        // unchanged.
        IntentUtils.openUri(app, Uri.parse("HTTPS://example.org/page"));
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(MraidInternalBrowser.class.getName(), web.getComponent().getClassName());
        assertEquals("HTTPS://example.org/page", web.getStringExtra("OPEN_URL_KEY"));
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((web.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        IntentUtils.openUri(app, Uri.parse("tel:123"));
        Intent other = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("tel:123", other.getDataString());
    }
}
