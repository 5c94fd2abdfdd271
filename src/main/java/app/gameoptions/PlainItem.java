package app.gameoptions;

/**
 * State action with no data beyond the inherited selected flag.
 */
public final class PlainItem extends BaseItem {}
