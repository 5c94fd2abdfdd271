package app.gameoptions;

/**
 * Data-free state action that opens the settings (listen-mode) list; its class alone tells it apart.
 */
public final class SettingsItem extends BaseItem {}
