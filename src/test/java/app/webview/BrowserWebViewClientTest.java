/*
 * Calls BrowserWebViewClient.onRenderProcessGone twice on a WebViewHolder: first with a new
 * WebView that the holder does not hold, then with the holder's own view. Both calls pass a crash
 * detail and return true. Only the second call replaces the held state.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import app.holder2.WebViewHolder;
import app.webstate.EmptyWebViewState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A dead render process clears the holder's state only while the dead view is its current one. */
@RunWith(RobolectricTestRunner.class)
public class BrowserWebViewClientTest {
    /**
     * Minimal detail object that reports a crash and an exit priority of 0.
     */
    private static final RenderProcessGoneDetail CRASH = new RenderProcessGoneDetail() {
        @Override
        public boolean didCrash() {
            return true;
        }

        @Override
        public int rendererPriorityAtExit() {
            return 0;
        }
    };

    @Test
    public void renderProcessGoneClearsOnlyTheCurrentViewsState() {
        WebView current = new WebView(RuntimeEnvironment.getApplication());
        WebViewHolder holder = new WebViewHolder(current);
        BrowserWebViewClient client = new BrowserWebViewClient(holder, 2);

        Object kept = "page";
        holder.setState(kept);
        // A different WebView instance, so the state set above must come back as the same object.
        assertTrue(client.onRenderProcessGone(new WebView(RuntimeEnvironment.getApplication()), CRASH));
        assertSame(kept, holder.getState());

        assertTrue(client.onRenderProcessGone(current, CRASH));
        // For the held view, the state becomes an EmptyWebViewState built with null, compared by
        // equals.
        assertEquals(new EmptyWebViewState(null), holder.getState());
    }
}
