/*
 * In-app browser activity that opens the URL passed in its launching intent. onCreate builds the
 * screen in code: a bottom bar of four control buttons made by createControlButton and a WebView
 * with JavaScript, DOM storage and zoom enabled. It then wires each button to a
 * ControlClickListener with its own index, while getControlButton gives access to the buttons by
 * id. The pause, resume and destroy callbacks keep cookie syncing, the chrome client and the
 * WebView's own lifecycle in step with the activity.
 */
package com.ixtenix.inventory.renderer.legacy.plugins.impl.mraid.nativefeatures.browser;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bykv.vk.component.ttvideo.c;

import app.webview.BrowserWebViewClient;

import browserui.BrowserChromeClient;
import browserui.ControlClickListener;

import r0.w_2;

public class MraidInternalBrowser extends ComponentActivity {

    public static final int NO_ACTION = 0;

    public ImageButton backButton;
    public ImageButton forwardButton;
    public ImageButton reloadButton;
    public ImageButton closeButton;

    public WebView webView;
    /**
     * True only if the window granted the progress feature; onCreate turns the progress bar on
     * only then.
     */
    public boolean featureRequested;

    /**
     * Each button gets weight 1.0, so the four buttons split the bar's width evenly, and it is
     * appended to the layout, so call order sets the left-to-right order. A true rotate mirrors
     * the icon with scaleX -1, which lets back and forward share one drawable.
     */
    public final ImageButton createControlButton(int resource, LinearLayout layout, boolean rotate) {
        Resources res = getResources();
        ImageButton b = new ImageButton(this);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

        params.gravity = Gravity.CENTER_VERTICAL;
        b.setLayoutParams(params);

        Drawable d = ResourcesCompat.getDrawable(res, resource, null);
        b.setImageDrawable(d);
        b.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        if (rotate) {
            b.setScaleX(-1);
        }

        Drawable background = ContextCompat.getDrawable(this, 2131231289);

        b.setBackground(background);
        layout.addView(b);

        return b;
    }

    public final ImageButton getControlButton(int buttonId) {
        // Button ids start at 1: back, forward, close, reload. Any other id returns null.
        switch (w_2.c(buttonId)) {
            case 0:
                return backButton;
            case 1:
                return forwardButton;
            case 2:
                return closeButton;
            case 3:
                return reloadButton;
            default:
                return null;
        }
    }

    /**
     * Clears the window's view tree, WebView included, before the activity finishes.
     */
    @Override
    public final void finish() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for this request code closes the browser as well.
        if (requestCode == 51251) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this runs ahead of
        // super.onCreate and setContentView.
        featureRequested = getWindow().requestFeature(Window.FEATURE_PROGRESS);
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        // RESULT_OK is set up front, so it is the result unless something changes it later.
        this.setResult(RESULT_OK);

        if (featureRequested) {
            getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
        }

        final LinearLayout topLayout = new LinearLayout(this);
        topLayout.setOrientation(LinearLayout.VERTICAL);
        topLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RelativeLayout relativeMainLayout = new RelativeLayout(this);
        relativeMainLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topLayout.addView(relativeMainLayout);

        LinearLayout controlBar = new LinearLayout(this);
        controlBar.setId(1);
        RelativeLayout.LayoutParams barLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        barLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        controlBar.setLayoutParams(barLayoutParams);
        relativeMainLayout.addView(controlBar);

        // Buttons are created in bar order: back, forward, reload, close; back mirrors the forward
        // icon.
        backButton = createControlButton(2131231290, controlBar, true);
        forwardButton = createControlButton(2131231290, controlBar, false);
        reloadButton = createControlButton(2131231291, controlBar, false);
        closeButton = createControlButton(2131231288, controlBar, false);
        webView = new WebView(this);
        RelativeLayout.LayoutParams params = c.i(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 2, 1);
        webView.setLayoutParams(params);
        relativeMainLayout.addView(webView);
        setContentView(topLayout);

        WebSettings webSettings = webView.getSettings();
        // Pages may run JavaScript and use DOM storage; zoom uses the built-in controls and a wide
        // viewport.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);

        BrowserWebViewClient wvc = new BrowserWebViewClient(this);
        webView.setWebViewClient(wvc);

        Intent i = getIntent();
        // The URL comes only from the OPEN_URL_KEY extra of the launching intent.
        String url = i.getStringExtra("OPEN_URL_KEY");
        webView.loadUrl(url);

        // Listener indexes: back 0, forward 1, reload 2, close 3.
        backButton.setOnClickListener(new ControlClickListener(this, 0));
        forwardButton.setOnClickListener(new ControlClickListener(this, 1));
        reloadButton.setOnClickListener(new ControlClickListener(this, 2));
        closeButton.setOnClickListener(new ControlClickListener(this, 3));

        // createInstance must run before getInstance, which onPause and onResume also call.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After destroy the field is cleared, so no callback may use webView after onDestroy.
        webView.destroy();
        webView = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        CookieSyncManager.getInstance().stopSync();
        // The chrome client is dropped while paused, and a new BrowserChromeClient is set in
        // onResume.
        webView.setWebChromeClient(null);

        // Only when the activity is finishing does it stop loading before the WebView pauses.
        if (isFinishing()) {
            webView.stopLoading();
            webView.loadUrl("");
        }

        webView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        CookieSyncManager.getInstance().startSync();
        webView.setWebChromeClient(new BrowserChromeClient(this));
        webView.onResume();
    }

}
