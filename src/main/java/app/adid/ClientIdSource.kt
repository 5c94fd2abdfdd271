package app.adid

/**
 * An advertising id source picked by [kind] (0 or 1). In ProviderFactory kind 25, mode 2 uses kind 0
 * alone, mode 4 kind 1 alone, and mode 1 tries kind 1, then the header source, then kind 0.
 */
class ClientIdSource(@JvmField val kind: Int) : IdSource
