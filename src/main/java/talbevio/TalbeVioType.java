/*
 * Promo tracker whose getPromoId returns "manual" for every promo.
 */
package talbevio;

import app.news.PromoTracker;

public final class TalbeVioType extends PromoTracker {
    @Override
    public final String getPromoId() {
        return "manual";
    }
}
