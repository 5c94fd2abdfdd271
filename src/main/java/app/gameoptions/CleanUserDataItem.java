package app.gameoptions;

/**
 * Data-free state action that opens the clean-user-data progress screen; its class alone tells it apart.
 */
public final class CleanUserDataItem extends BaseItem {}
