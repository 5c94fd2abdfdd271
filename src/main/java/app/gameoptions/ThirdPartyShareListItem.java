package app.gameoptions;

/**
 * Data-free state action that opens the third-party share list page; its class alone tells it apart.
 */
public final class ThirdPartyShareListItem extends BaseItem {}
