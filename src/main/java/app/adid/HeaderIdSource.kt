package app.adid

/**
 * The advertising id source the AMAZON mode uses; AUTO tries it between the two client sources.
 */
class HeaderIdSource : IdSource
