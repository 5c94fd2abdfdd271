package app.network

/**
 * Runs the app's requests ([PaidUserStore]s) as each one's [RequestBuilder] sets up: retried,
 * cached by URL, and its answer read.
 */
interface TaskRunner

/** The request runner, as the heartbeat names it. */
typealias HttpClient = TaskRunner

/** The request runner, as the game repository names it. */
typealias NetworkDispatcher = TaskRunner
