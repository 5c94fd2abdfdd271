package app.network

/**
 * How a request is sent: [enabled] turns retrying on, and the timeouts, in milliseconds, replace
 * the client's when not 0.
 */
class RequestConfig(
    val enabled: Boolean,
    val connectTimeout: Long,
    val readTimeout: Long,
    val writeTimeout: Long,
)
