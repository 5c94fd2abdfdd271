/*
 * Builds a fresh web view for each case and a controller over it, passing null as the second and
 * third arguments and two new event hubs. It then feeds the controller track changes and break-end
 * events and reads the layer type the view is left with.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import android.view.View;

import app.player.events.Track;

import O4.AdBreakEndEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Script-driven ad creatives (and a type 1 ad break end) put the player's web view on a software layer. */
@RunWith(RobolectricTestRunner.class)
public class WebViewLayerControllerTest {

    private static D5.WebView2 newView() {
        return new D5.WebView2(RuntimeEnvironment.getApplication());
    }

    private static WebViewLayerController controllerOf(D5.WebView2 view) {
        return new WebViewLayerController(view, null, null, new x5.EventHub(), new x5.EventHub());
    }

    @Test
    public void scriptCreativesAndTypeOneBreakEndsSwitchToASoftwareLayer() {
        D5.WebView2 video = newView();
        // A video/mp4 track and a break end of type 0 both leave the view with no layer; each call
        // wraps the same view in a new controller, so only the view carries state between them.
        controllerOf(video).onTrackChanged(new Track("video/mp4"));
        controllerOf(video).onPipChanged(new AdBreakEndEvent(0));
        assertEquals(View.LAYER_TYPE_NONE, video.getLayerType());

        for (String scriptType : new String[]{"application/javascript", "vpaid-js"}) {
            D5.WebView2 view = newView();
            controllerOf(view).onTrackChanged(new Track(scriptType));
            assertEquals(scriptType, View.LAYER_TYPE_SOFTWARE, view.getLayerType());
        }

        D5.WebView2 afterBreak = newView();
        controllerOf(afterBreak).onPipChanged(new AdBreakEndEvent(1));
        assertEquals(View.LAYER_TYPE_SOFTWARE, afterBreak.getLayerType());
    }
}
