package com.ixtenix.talkingfriends;

import com.ixtenix.felis.ads.nat.NativeAd;

/**
 * The activity's native ad: the loader that loads and shows it and whether one is loaded and
 * may be shown.
 */
public final class FriendsNativeAd {
    public final FriendsBaseActivity activity;
    /**
     * The Felis native ad loader; no file in the build sets it yet.
     */
    public NativeAd loader;
    public volatile boolean valid;

    public FriendsNativeAd(FriendsBaseActivity activity) {
        this.activity = activity;
    }
}
