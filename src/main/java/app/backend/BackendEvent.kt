package app.backend

/**
 * An event reported to the ads back end, by name.
 */
class BackendEvent(val name: String)
