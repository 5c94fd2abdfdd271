package ads.mediation;

/**
 * The ad selectors that the ad-unit controllers take (the ad graph's mediation factory makes it).
 * No caller reads a member of it, so it carries none.
 */
public interface AdSelectorRegistry {
}
