/*
 * Checks CallFactoryNetworkClient turning a Coil NetworkRequest into an OkHttp call and passing
 * the response to the caller's block. An interceptor stands in for the server and records the
 * outgoing request and its body. It replies 201 with two tag headers whose names differ only in
 * case.
 */
package network.retrofit

import coil3.network.NetworkHeaders
import coil3.network.NetworkRequest
import coil3.network.NetworkRequestBody
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test

class CallFactoryNetworkClientTest {
    @Test
    fun aRequestGoesOutWithEachHeaderValueAndTheAnswerComesBackGrouped() = runBlocking {
        var seen: Request? = null
        var sentBody = ""
        // The interceptor answers in place of a server.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            seen = chain.request()
            // Copies the request body into a buffer so the bytes sent can be compared as text.
            sentBody = Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(201).message("Created")
                .addHeader("X-Tag", "a").addHeader("x-tag", "b").body("done".toResponseBody()).build()
        }.build()
        val request = NetworkRequest(
            "http://localhost/upload", "POST",
            NetworkHeaders.Builder().add("Accept", "image/png").add("Accept", "image/webp").build(),
            NetworkRequestBody("payload".encodeUtf8()),
        )

        // The block maps the response to a triple, and executeRequest returns whatever the block
        // returns.
        val answer = CallFactoryNetworkClient(client).executeRequest(request) { response ->
            Triple(response.code, response.headers.getAll("x-tag"), Buffer().also { response.body!!.writeTo(it) }.readUtf8())
        }

        // Both tag values come back under one name, in order, though the header names differ in
        // case.
        assertEquals(Triple(201, listOf("a", "b"), "done"), answer)
        // Each value of the repeated Accept header reaches OkHttp separately and in order.
        assertEquals(listOf("image/png", "image/webp"), seen!!.headers("Accept"))
        assertEquals("payload", sentBody)
    }
}
