package ads;

/**
 * Listens to the native ad that an activity hands out (Main's getNativeAdListener gives a
 * MainHolder). No callback is called on it yet, so it declares none; the same type that
 * app.ui.MainHolder extends under the name app.banner.BannerListener.
 */
public abstract class NativeAdListener {
}
