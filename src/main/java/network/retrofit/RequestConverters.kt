/*
 * Converts between Coil's network request and response types and OkHttp's. toRequest copies the
 * URL, the method, a fully buffered body and every header value. toNetworkResponse groups the
 * response headers by lower-cased name and wraps the body's source without reading it.
 */
package network.retrofit

import coil3.network.NetworkHeaders
import coil3.network.NetworkRequest
import coil3.network.NetworkRequestBody
import coil3.network.NetworkResponse
import coil3.network.NetworkResponseBody
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import okio.ByteString
import java.util.Locale

/**
 * The whole request body is written to an in-memory buffer, so it is held in memory before it is
 * sent.
 */
private suspend fun NetworkRequestBody.readByteString(): ByteString {
    val buffer = Buffer()
    writeTo(buffer)
    return buffer.readByteString()
}

internal fun Response.toNetworkResponse(): NetworkResponse {
    // Header names are grouped case-insensitively under their lower-case form.
    val groupedHeaders = LinkedHashMap<String, MutableList<String>>()
    for ((name, value) in this.headers) {
        // For example, "Set-Cookie: a" and "set-cookie: b" become one entry, "set-cookie" with [a,
        // b], kept in first-seen order.
        groupedHeaders.getOrPut(name.lowercase(Locale.ROOT)) { ArrayList() }.add(value)
    }

    return NetworkResponse(
        code = code,
        requestMillis = sentRequestAtMillis,
        responseMillis = receivedResponseAtMillis,
        headers = NetworkHeaders.Builder().apply { groupedHeaders.forEach { (name, values) -> set(name, values) } }.build(),
        body = body?.source()?.let(::NetworkResponseBody),
        delegate = this,
    )
}

internal suspend fun NetworkRequest.toRequest(): Request {
    val request = Request.Builder()

    request.url(url)
    request.method(method, body?.readByteString()?.toRequestBody())

    val headers = Headers.Builder()

    // Each value becomes its own header line, and addUnsafeNonAscii accepts non-ASCII values that
    // add would reject.
    for ((name, values) in this.headers.asMap()) {
        values.forEach { value ->
            headers.addUnsafeNonAscii(name, value)
        }
    }

    request.headers(headers.build())

    return request.build()
}
