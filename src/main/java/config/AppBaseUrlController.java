package config;

/**
 * Keeps the base URL that the app's requests are sent to, as it was last selected.
 */
public final class AppBaseUrlController {
    public volatile String appBaseUrl;

    public static final void _access$onAppBaseUrlSelected(AppBaseUrlController controller, String url) {
        controller.onAppBaseUrlSelected(url);
    }

    private void onAppBaseUrlSelected(String url) {
        this.appBaseUrl = url;
    }
}
