/*
 * Empty PromoData subtype that AdHandlerProvider builds for variant 0.
 */
package promo.auto;

import app.news.PromoData;

public final class FallbackAdHandler extends PromoData {
    public FallbackAdHandler() {
    }
}
