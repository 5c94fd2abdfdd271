package app.service

/** A request that an outside part asks the networking service to run. */
data class NetworkRequest2(
    val headers: Map<String, String>,
    val body: String,
    val method: HttpMethod,
    val path: String,
    val tagId: String,
    val params: Map<String, String>,
)
