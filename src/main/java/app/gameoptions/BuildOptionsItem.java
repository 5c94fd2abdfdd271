package app.gameoptions;

/**
 * Data-free state action that opens the options list (fired when the panel is shown); its class
 * alone tells it apart.
 */
public final class BuildOptionsItem extends BaseItem {}
