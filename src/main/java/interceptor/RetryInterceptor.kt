@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package interceptor

import okio.buffer
import D.h
import android.net.TrafficStats
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.internal.http2.ConnectionShutdownException
import java.io.IOException
import java.net.ProtocolException

/**
 * Mode 0 only tags traffic around the proceeding call; any other mode writes the request and reads
 * the response here.
 */
class RetryInterceptor(private val mode: Int) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        when (mode) {
            0 -> {
                // The tag is the thread's hash code; finally clears it even when the call throws.
                TrafficStats.setThreadStatsTag(Thread.currentThread().hashCode())
                try {
                    return chain.proceed(chain.request())
                } finally {
                    TrafficStats.clearThreadStatsTag()
                }
            }
            else -> return retry(chain as RealInterceptorChain)
        }
    }

    /**
     * Writes the request to the server and reads its response.
     */
    @Throws(IOException::class)
    private fun retry(chain: RealInterceptorChain): Response {
        val exchange = chain.exchange!!
        var invokeStartEvent = 1
        val connection = exchange.connection
        val originalRequest = chain.request
        val requestBody = originalRequest.body
        val sentRequestMillis = System.currentTimeMillis()
        var responseBuilder: Response.Builder? = null

        var sendRequestException: IOException? = null
        try {
            // The exchange records each write failure before it is thrown.
            exchange.writeRequestHeaders(originalRequest)
            if (h.E(originalRequest.method) && requestBody != null) {
                // After the flush, a non-null builder from readResponseHeaders(true) means a
                // response already arrived, so the body is not sent.
                if ("100-continue".equals(originalRequest.header("Expect"), ignoreCase = true)) {
                    exchange.flushRequest()
                    responseBuilder = exchange.readResponseHeaders(true)
                    invokeStartEvent = 0
                }

                if (responseBuilder == null) {
                    // The sink counts the body against its content length and is closed once the
                    // body is written.
                    val bufferedRequestBody = exchange.createRequestBody(originalRequest, false).buffer()
                    requestBody.writeTo(bufferedRequestBody)
                    bufferedRequestBody.close()
                } else {
                    exchange.noRequestBody()
                    // Body skipped; the connection takes no new exchanges unless it is HTTP/2.
                    if (!connection.isMultiplexed) {
                        exchange.noNewExchangesOnConnection()
                    }
                }
            } else {
                exchange.noRequestBody()
            }

            exchange.finishRequest()

        } catch (e: IOException) {
            // ConnectionShutdownException failures, or any failure the exchange did not record, propagate at once; otherwise
            // the error is kept so a response can still be read.
            if (e is ConnectionShutdownException) {
                throw e
            }
            if (!exchange.hasFailure) {
                throw e
            }
            sendRequestException = e
        }

        try {
            if (responseBuilder == null) {
                responseBuilder = exchange.readResponseHeaders(false)!!
                if (invokeStartEvent != 0) {
                    invokeStartEvent = 0
                }
            }
            // The sent time is taken before writing the request, the received time after the
            // response headers are read.
            var response = responseBuilder!!
                .request(originalRequest)
                .handshake(connection.handshake())
                .sentRequestAtMillis(sentRequestMillis)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build()
            var code = response.code

            // Only one interim response is skipped, and 101 is not: 103 then 200 yields 200, but
            // two 103s yield the second 103.
            if (code == 100 ||
                code in 102..199
            ) {
                responseBuilder = exchange.readResponseHeaders(false)

                response = responseBuilder!!
                    .request(originalRequest)
                    .handshake(connection.handshake())
                    .sentRequestAtMillis(sentRequestMillis)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build()
                code = response.code
            }


            response = response.newBuilder().body(exchange.openResponseBody(response)).build()
            // Connection: close on either the request or the response ends new exchanges on the
            // connection.
            if ("close".equals(response.request.header("Connection"), ignoreCase = true) ||
                "close".equals(response.header("Connection"),
                        ignoreCase = true)
            ) {
                exchange.noNewExchangesOnConnection()
            }



            // 204 and 205 must have no body: a 204 with length 5 throws, while a missing body or
            // length 0 or -1 passes.
            return if ((code != 204 &&
                        code != 205) ||
                (if (response.body == null) -1L else response.body!!.contentLength()) <= 0L
            ) {
                response
            } else {
                val contentLength = if (response.body == null) {
                    null
                } else {
                    response.body!!.contentLength()
                }

                throw ProtocolException("HTTP $code had non-zero Content-Length: $contentLength")
            }
        } catch (e: IOException) {

            // The send failure is rethrown with the read failure attached as suppressed, so the
            // first cause is reported.
            if (sendRequestException != null) {
                sendRequestException.addSuppressed(e)
                throw sendRequestException
            }
            throw e
        }
    }
}
