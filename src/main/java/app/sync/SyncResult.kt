package app.sync

/**
 * An analytics event ready to send, with the compliance preferences it carries, if any.
 */
class SyncResult(val event: Any, val preferenceCollection: String?)
