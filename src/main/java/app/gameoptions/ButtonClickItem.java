package app.gameoptions;

/**
 * State action fired by OptionClickListener for type 0.
 */
public final class ButtonClickItem extends BaseItem {}
