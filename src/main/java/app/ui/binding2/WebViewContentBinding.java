/*
 * Inflates the options_web_view_content layout, or wraps views the caller already found, and keeps
 * the title, web view and spinner together with their FrameLayout root for the options panel.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtenix.talkingginger.R;

/**
 * The web page content of the options panel: a title, the web view and a progress spinner over it.
 */
public final class WebViewContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ProgressBar optionsWebViewProgress;

    public WebViewContentBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
                                 @NonNull WebView webView, @NonNull ProgressBar progress) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.webView = webView;
        this.optionsWebViewProgress = progress;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WebViewContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false, so parent only supplies the layout
        // params and the new view is not yet in it; the step below adds it when asked.
        View root = inflater.inflate(R.layout.options_web_view_content, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it; with
        // false, a null parent is allowed and the root comes back detached.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the layout's root element to be a FrameLayout, and each lookup gives null
        // if its id is absent from the layout.
        return new WebViewContentBinding((FrameLayout) root, root.findViewById(R.id.options_web_view_title),
                root.findViewById(R.id.options_web_view), root.findViewById(R.id.options_web_view_progress));
    }
}
