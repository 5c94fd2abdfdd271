package network

/**
 * Defaults give an empty 200 response with zero timings and no body.
 */
data class NetworkResponse(
    val code: Int = 200,
    val requestMillis: Long = 0,
    val responseMillis: Long = 0,
    val headers: Headers = Headers.EMPTY,
    val body: ConfigApi? = null,
    val delegate: Any? = null
)
