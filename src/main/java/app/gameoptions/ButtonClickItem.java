package app.gameoptions;

/**
 * State action fired by OptionClickListener for type 0 (the close button); it closes the panel.
 */
public final class ButtonClickItem extends BaseItem {}
