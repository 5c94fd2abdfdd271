package content;

import app.news.ButtonConfig;
import media.cache.PromoImageHandler;

/**
 * What a promo page shows besides its image: the action button's config, and the overlay and
 * cover images (each null when the promo has none).
 */
public final class PromoContent {
    public ButtonConfig buttonConfig;
    public PromoImageHandler overlayImage;
    public PromoImageHandler coverImage;
}
