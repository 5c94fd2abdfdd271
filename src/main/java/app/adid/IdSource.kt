package app.adid

/**
 * One place the advertising id can be read from. The advertising id mode picks the sources and the
 * order they are tried in (ProviderFactory kind 25); no file shows what a source is asked.
 */
interface IdSource
