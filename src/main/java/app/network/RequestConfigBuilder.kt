package app.network

/** Builds a [RequestConfig]: retries on, and the client's own timeouts (0 keeps them). */
class RequestConfigBuilder {
    var enabled: Boolean = true
    var connectTimeout: Long = 0L
    var readTimeout: Long = 0L
    var writeTimeout: Long = 0L
}
