/*
 * Tests NavigationWebViewClient's load callback and URL routing together. The client gets a real
 * activity, a callback that counts loads in an AtomicInteger, and a URL function that returns
 * null. A commit for a URL other than the one started is not counted. shouldOverrideUrlLoading
 * claims a social-network link and leaves an ordinary site to the WebView.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationWebViewClientTest {

    @Test
    public void onlyTheLastStartedPageCountsAsLoadedAndSocialLinksOpenOutside() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger loaded = new AtomicInteger();
        NavigationWebViewClient client = new NavigationWebViewClient(activity, loaded::incrementAndGet, url -> null);
        WebView view = new WebView(activity);

        // Records "a" as the started page; the commit callbacks below are matched against it.
        client.onPageStarted(view, "https://example.com/a", null);
        client.onPageCommitVisible(view, "https://example.com/other");
        assertEquals(0, loaded.get());
        // The commit for the started URL is counted once.
        client.onPageCommitVisible(view, "https://example.com/a");
        assertEquals(1, loaded.get());

        // Returning true means the client handles the link itself instead of loading it in the
        // view.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://www.facebook.com/page"));
        assertFalse(client.shouldOverrideUrlLoading(view, "https://example.com/b"));
    }
}
