/*
 * An empty PromoCreative subtype; AdSelectorLoader casts parsed selector promos to it.
 */
package app.ads.interstitial;

import app.news.PromoCreative;

public final class InterstitialRequest extends PromoCreative {
}
