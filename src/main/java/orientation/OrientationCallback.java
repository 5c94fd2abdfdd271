package orientation;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.orientation2.Orientation2;

/**
 * Turns the video gallery's web screen with the device: the page follows the upright
 * orientations, and a video that the page shows full screen (the web view is hidden meanwhile)
 * follows the sideways ones.
 */
public final class OrientationCallback implements app.orientation2.OrientationCallback {
    public final FragmentActivity activity;
    public final WebView webView;

    public OrientationCallback(FragmentActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public final void onOrientationResolved(Orientation2 orientation) {
        boolean fullscreenVideo = this.webView.getVisibility() != View.VISIBLE;
        if (orientation.isPortrait() == fullscreenVideo) {
            return;
        }
        switch (orientation) {
            case PORTRAIT:
                this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case REVERSE_PORTRAIT:
                this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            case LANDSCAPE:
                this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case REVERSE_LANDSCAPE:
                this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
        }
    }
}
