package app.news;

/**
 * A promo whose content is an ad creative (an interstitial request) rather than parsed cards.
 */
public class PromoCreative extends PromoData {
}
