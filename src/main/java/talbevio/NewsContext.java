/*
 * Holds one request's open count, last shown position and creative manager, alongside the promo
 * data and listener passed to s0.
 */
package talbevio;

import app.model.RequestManager;
import app.news.PromoData;
import app.news.RewardAdListener;

import com.google.android.gms.internal.atv_ads_framework.s0;

/**
 * Per-session display state. TalbeVioManager restores openCount and lastShownPosition from
 * preferences and saves position changes back.
 */
public final class NewsContext extends s0 {
    public RequestManager creatives;
    public int openCount;
    public int lastShownPosition;
    
    @Override
    public final String toString() {
        Object[] args = new Object[3];
        args[0] = this.openCount;
        args[1] = this.lastShownPosition;
        // Field d of s0 is cast to PromoData for the Data part of the string.
        args[2] = (PromoData) this.d;
        return String.format("[TalbeVioContext: OpenCount=%d, LastNextShownCreativePosition=%d, Data=%s]", args);
    }
    
    public NewsContext(PromoData promoData, RewardAdListener rewardAdListener) {
        super(promoData, rewardAdListener);
    }
}
