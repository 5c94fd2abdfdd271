package A1;

import android.webkit.WebView;

/**
 * Stand-in for the IAB Open Measurement SDK's AdSessionContext (shrinker name b_2): the partner, the web view, the content URL, the
 * custom reference data and the context type.
 */
public final class b_2 {
    public final k4.h a;
    public final WebView b;
    public final String c;
    public final String d;
    public final k4.c e;

    public b_2(k4.h partner, WebView webView, String contentUrl, String customReferenceData, k4.c type) {
        this.a = partner;
        this.b = webView;
        this.c = contentUrl;
        this.d = customReferenceData;
        this.e = type;
    }
}
