package D5;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for a JW Player internal: the web view the player page runs in.
 */
public class WebView2 extends WebView {
    public WebView2(Context context) {
        super(context);
    }

    public WebView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
