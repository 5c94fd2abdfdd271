/*
 * State action with no data, fired for non-zero OptionClickListener types.
 */
package app.gameoptions;

public final class StylizedButtonItem extends BaseItem {}
