/*
 * Sends promo analytics through the AnalyticsLogger from the service locator. reportClick logs the
 * item's config id with the outcome as 1 or 0, reportShown logs the placement, and both tag the
 * event with the subclass's getPromoId.
 */
package app.news;

import com.google.android.gms.internal.atv_ads_framework.s0;

import app.analytics.AnalyticsLogger;
import app.device.AnalyticsEvent;
import felis.di.ServiceLocator;

public abstract class PromoTracker {
    public PromoState store;

    public abstract String getPromoId();

    public void reportClick(s0 ctx, ButtonHelper item, boolean outcome) {
        Long outcomeValue = outcome ? 1L : 0L;
        ((AnalyticsLogger) ServiceLocator.getSettingsStore()).trackEvent(new AnalyticsEvent("promo-main", "creative-click", 0L, null, false, null, item.config.getId().toString(), null, null, null, outcomeValue, this.getPromoId(), false, 5052, null));
    }

    public final void reportShown(PromoData promo) {
        ((AnalyticsLogger) ServiceLocator.getSettingsStore()).trackEvent(new AnalyticsEvent("promo-main", "show-ready", 0L, null, false, null, promo.getPlacement().toString(), null, null, null, null, this.getPromoId(), true, 1724, null));
    }
}
