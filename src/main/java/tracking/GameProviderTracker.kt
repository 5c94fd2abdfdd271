package tracking

/**
 * The video player screen's tracker: `di.TrackerModule` builds one for each screen, which hands it
 * to the player's analytics. It carries no members, as no caller reads any.
 */
class GameProviderTracker
