/*
 * Promo parser whose variant, fixed at construction, chooses which PromoData type createPromo
 * builds.
 */
package promo.auto;

import app.ads.interstitial.InterstitialRequest;
import app.news.PromoData;
import app.news.PromoParser;

public final class AdHandlerProvider extends PromoParser {

    public final int variant;

    public AdHandlerProvider(int variant) {
        super();
        this.variant = variant;
    }

    @Override
    public final PromoData createPromo() {
        // Variant 0 yields a FallbackAdHandler. Any other value, negatives included, yields an
        // InterstitialRequest.
        switch (this.variant) {
            case 0:
                return new FallbackAdHandler();
            default:
                return new InterstitialRequest();
        }
    }
}
