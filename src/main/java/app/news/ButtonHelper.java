package app.news;

import media.cache.PromoImageHandler;

/**
 * One card of a promo request with its creatives: the card's config, its image and, for video
 * cards, its video.
 */
public final class ButtonHelper {
    public final ButtonConfig config;
    public final PromoImageHandler image;
    public final PromoImageHandler media;

    public ButtonHelper(ButtonConfig config, PromoImageHandler image, PromoImageHandler media) {
        this.config = config;
        this.image = image;
        this.media = media;
    }
}
