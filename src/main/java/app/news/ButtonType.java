package app.news;

/**
 * Style of a promo card's action button; NO_BUTTON shows none.
 */
public enum ButtonType {
    LIGHT_PURPLE,
    NO_BUTTON
}
