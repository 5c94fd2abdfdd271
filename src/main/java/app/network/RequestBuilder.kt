package app.network

/** Collects how one request is sent and how its answer is taken. */
class RequestBuilder {
    var requestConfig: RequestConfig? = null
    var responseConfig: ResponseConfig? = null
}
