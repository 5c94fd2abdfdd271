package app.gameoptions;

/**
 * Data-free state action that opens the consent settings; its class alone tells it apart.
 */
public final class ManageConsentItem extends BaseItem {}
