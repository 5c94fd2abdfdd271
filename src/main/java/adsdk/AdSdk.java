package adsdk;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import app.ads.settings.AdSettings;
import app.dispatch3.MultiTypeHandler;
import app.http.MultiPurposeHelper;

import callbacks.AdCallback;

import java.util.Map;

import listener.AdShowListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The activity's ad SDK: the inventory manager starts it with the ad settings, changes them later
 * and passes the activity's pause, resume and destroy on; the banner controllers start, stop and
 * move its banners; the interstitial ads and the splash show through it; the native ad loader and the rewarded ad source load and show their ads through
 * it. Its users hold it nullable and do nothing without one. (The same type is named
 * app.ads.AdSdk, app.ads.sdk.AdSdk and app.adsdk.AdSdk by its other users.)
 */
public interface AdSdk {
    void init(Context context, AdSettings settings);

    void updateSettings(Function1<? super AdSettings, Unit> update);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void destroy();

    void startBanners(Activity activity, FrameLayout container, MultiPurposeHelper helper);

    void stopBanners();

    void bannerPositionChanged();

    void loadNative(Activity activity, AdCallback callback);

    void showNative(Activity activity, Dd.e_2 helper, Map params);

    /** Closes the shown native ad (Main.closeNativeAd). */
    void closeNative();

    void loadRewarded(Activity activity, AdCallback callback);

    void showRewarded(Activity activity, MultiTypeHandler listener);

    /** Shows the default interstitial (loading one first when none is stored); the listener hears its close. */
    void showInterstitial(Activity activity, AdShowListener listener);

    /** Loads the default splash (at a cold start) and shows it over the activity until it ends. */
    void loadSplash(Activity activity);

    /** Shows the hot splash (at a return from the background) over the activity until it ends. */
    void showHotSplash(Activity activity);
}
