package app.ads.api;

import app.ads.errors.AdLoadError;

import app.ads.errors.AdPlayError;

/**
 * Callbacks a provider raises while one ad loads, shows and closes.
 */
public interface AdEventListener {
    void addCallback(AdLoadError adLoadError);

    void onAdClicked();

    void onAdClosed();

    void onAdFailed();

    void onAdLoaded();

    void onAdShown();
    void onRewarded();

    void setDelegate(AdPlayError adPlayError);

    /** A rewarded ad has earned its reward (the video was watched to the end). */
    default void onRewardEarned() {
    }
}
