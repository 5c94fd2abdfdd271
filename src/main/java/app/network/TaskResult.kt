/*
 * Holds a response body's text and its cache lifetime in milliseconds.
 */
package app.network

data class TaskResult(val data: String?, val maxCacheTime: Long)
