package app.gameoptions;

/**
 * Data-free state action; its class alone tells it apart.
 */
public final class BareItem extends BaseItem {}
