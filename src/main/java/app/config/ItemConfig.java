package app.config;

/**
 * The player configuration a media item carries (MediaItem2.playerConfig); the project's code only
 * hands it on from the builder to the item.
 */
public final class ItemConfig {
}
