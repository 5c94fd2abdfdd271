package app.network

/**
 * How an answer is taken: whether it may be cached and for how many seconds at most, whether an
 * empty body counts as success, and what reads the body (null: the body is not read).
 */
class ResponseConfig(
    val cacheEnabled: Boolean,
    val maxCacheSeconds: Int,
    val acceptEmptyBody: Boolean,
    val bodyReader: ((Any?) -> Any?)?,
)
