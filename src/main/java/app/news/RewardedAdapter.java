package app.news;

/**
 * When a promo shows its cards: only the first, none, all, all once opened, the first and then the
 * rest once opened, or the first and then all.
 */
public enum RewardedAdapter {
    FIRST,
    NONE,
    ALL,
    ALL_ON_OPEN,
    FIRST_THEN_OPEN,
    FIRST_THEN_ALL
}
