package app.adid

/**
 * The advertising id source that mode 3 uses alone, and that mode 1 tries between the two client
 * sources (ProviderFactory kind 25).
 */
class HeaderIdSource : IdSource
