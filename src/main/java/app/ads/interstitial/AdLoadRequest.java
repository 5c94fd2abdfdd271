/*
 * Pairs a PromoCreative with its RewardAdListener by passing both to the superclass constructor;
 * AdSelectorLoader.loadAdSelector creates one for each parsed request.
 */
package app.ads.interstitial;

import app.news.PromoCreative;

import app.news.RewardAdListener;

import com.google.android.gms.internal.atv_ads_framework.s0;

public final class AdLoadRequest extends s0 {

    public AdLoadRequest(PromoCreative creative, RewardAdListener listener) {
        super(creative, listener);
    }
}
