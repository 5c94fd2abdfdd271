package app.gameoptions;

/**
 * Data-free state action that opens the country list; its class alone tells it apart.
 */
public final class CountriesItem extends BaseItem {}
