/*
 * Promo tracker that reports the id "auto" for its promos.
 */
package promo.auto;

import app.news.PromoTracker;

public final class AutoPromoKind extends PromoTracker {
    @Override
    public final String getPromoId() {
        return "auto";
    }

    public AutoPromoKind() {
    }
}
