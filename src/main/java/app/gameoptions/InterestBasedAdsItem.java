package app.gameoptions;

/**
 * Data-free state action that opens the interest-based ads links; its class alone tells it apart.
 */
public final class InterestBasedAdsItem extends BaseItem {}
