package game

/**
 * The game plugin the app component provides (injection.GameProviderBase.provideGame); it carries no
 * members, as no caller reads any.
 */
interface GamePlugin
