/*
 * Runs four WebViewSettingsTask actions, 1, 2, 4 and 6, on one WebView2 and checks the combined
 * result: a hardware layer, JavaScript and DOM storage on, and the vertical scroll bar off.
 */
package app.dispatch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import D5.WebView2;

@RunWith(RobolectricTestRunner.class)
public class WebViewSettingsTaskTest {

    @Test
    public void eachActionAppliesItsSetting() {
        WebView2 webView = new WebView2(RuntimeEnvironment.getApplication());

        // Each action is a separate task instance, and the assertions look only at the end state,
        // so they do not tie any one code to one setting.
        new WebViewSettingsTask(webView, 1).run();
        new WebViewSettingsTask(webView, 2).run();
        new WebViewSettingsTask(webView, 4).run();
        new WebViewSettingsTask(webView, 6).run();

        assertTrue(webView.getLayerType() == View.LAYER_TYPE_HARDWARE);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertFalse(webView.isVerticalScrollBarEnabled());
    }
}
