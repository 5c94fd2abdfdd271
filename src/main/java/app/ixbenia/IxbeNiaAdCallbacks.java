package app.ixbenia;

import android.view.ViewGroup;

import java.util.Map;

import org.json.JSONObject;

/**
 * Game wall callbacks for native ads, mini games and rewards.
 */
public interface IxbeNiaAdCallbacks {

    /**
     * Is native ad valid.
     */
    boolean isNativeAdValid();

    /**
     * Show game wall ad banner.
     */
    void showIxbeNiaAdBanner(ViewGroup nativeBannerView);

    /**
     * Hide game wall ad banner.
     */
    void hideIxbeNiaAdBanner();

    /**
     * Show native ad in views.
     */
    boolean showNativeAdInViews(Map nativeMiniGameViews, Map nativeBannerViews);

    /**
     * Start loading native ad.
     */
    void startLoadingNativeAd();

    /**
     * On game wall close.
     */
    void onIxbeNiaClose();

    /**
     * Minigame click
     */
    boolean onMiniGameClick(String item);

    /**
     * On game wall available.
     */
    void onIxbeNiaAvailable(boolean available);

    /**
     * On reward active.
     */
    void onRewardActive(boolean active);

    /**
     * On reward collect.
     */
    void onRewardCollect(JSONObject jsonObject);

    /**
     * On game wall will close.
     */
    boolean onIxbeNiaWillClose();
}
