package interceptor

import okio.buffer
import D.h
import android.net.TrafficStats
import okhttp3.Interceptor
import okhttp3.Response
import network2.b_2
import app.http2.e_2
import okhttp3.internal.http2.ConnectionShutdownException
import java.io.IOException
import java.net.ProtocolException

/**
 * Mode 0 only tags traffic around the proceeding call; any other mode writes the request and reads
 * the response here.
 */
class RetryInterceptor(private val mode: Int) : Interceptor {

    @Throws(IOException::class)
    override fun a(chain: e_2): Response {
        when (mode) {
            0 -> {
                // The tag is the thread's hash code; finally clears it even when the call throws.
                TrafficStats.setThreadStatsTag(Thread.currentThread().hashCode())
                try {
                    return chain.a(chain.e)
                } finally {
                    TrafficStats.clearThreadStatsTag()
                }
            }
            else -> return retry(chain)
        }
    }

    /**
     * Writes the request to the server and reads its response.
     */
    @Throws(IOException::class)
    private fun retry(chain: e_2): Response {
        val exchange = chain.d!!
        val call = exchange.a
        var invokeStartEvent = 1
        val codec = exchange.d
        val connection = exchange.f
        val originalRequest = chain.e
        val requestBody = originalRequest.d
        val sentRequestMillis = System.currentTimeMillis()
        var responseBuilder: Response.Builder? = null

        var sendRequestException: IOException? = null
        try {
            try {
                codec.a(originalRequest)
            } catch (e: IOException) {
                exchange.d(e)
                throw e
            }
            if (h.E(originalRequest.b) && requestBody != null) {
                // After codec.g, a non-null builder from exchange.c(true) means a response already
                // arrived, so the body is not sent.
                if ("100-continue".equals(originalRequest.c_3.c("Expect"), ignoreCase = true)) {
                    try {
                        codec.g()
                    } catch (e: IOException) {
                        exchange.d(e)
                        throw e
                    }
                    responseBuilder = exchange.c(true)
                    invokeStartEvent = 0
                }

                if (responseBuilder == null) {
                    val contentLength = originalRequest.d!!.a()
                    // The sink is sized by the body's content length and closed once the body is
                    // written.
                    val countingSink = b_2(exchange, codec.h(originalRequest, contentLength), contentLength)
                    val bufferedRequestBody = countingSink.buffer()
                    requestBody.c(bufferedRequestBody)
                    bufferedRequestBody.close()
                } else {
                    call.h(exchange, true, false, null)
                    // Body skipped; codec.c().l() runs only when connection.g is null.
                    if (connection.g == null) {
                        codec.c().l()
                    }
                }
            } else {
                call.h(exchange, true, false, null)
            }

            try {
                codec.b()
            } catch (e: IOException) {
                exchange.d(e)
                throw e
            }

        } catch (e: IOException) {
            // ConnectionShutdownException failures, or any failure while exchange.e is false, propagate at once; otherwise
            // the error is kept so a response can still be read.
            if (e is ConnectionShutdownException) {
                throw e
            }
            if (!exchange.e) {
                throw e
            }
            sendRequestException = e
        }

        try {
            if (responseBuilder == null) {
                responseBuilder = exchange.c(false)!!
                if (invokeStartEvent != 0) {
                    invokeStartEvent = 0
                }
            }
            responseBuilder!!.a = originalRequest
            responseBuilder!!.e = connection.e
            // k is taken before writing the request, l after the response headers are read.
            responseBuilder!!.k = sentRequestMillis
            responseBuilder!!.l = System.currentTimeMillis()
            var response = responseBuilder!!.a()
            var code = response.f

            // Only one interim response is skipped, and 101 is not: 103 then 200 yields 200, but
            // two 103s yield the second 103.
            if (code == 100 ||
                code in 102..199
            ) {
                responseBuilder = exchange.c(false)

                responseBuilder!!.a = originalRequest
                responseBuilder!!.e = connection.e
                responseBuilder!!.k = sentRequestMillis
                responseBuilder!!.l = System.currentTimeMillis()
                response = responseBuilder!!.a()
                code = response.f
            }


            val responseWithBody = response.f()
            responseWithBody.g = exchange.b(response)
            response = responseWithBody.a()
            // Connection: close on either the request or the response triggers codec.c().l().
            if ("close".equals(response.c.c_3.c("Connection"), ignoreCase = true) ||
                "close".equals(response.header("Connection"),
                        ignoreCase = true)
            ) {
                codec.c().l()
            }



            // 204 and 205 must have no body: a 204 with length 5 throws, while a missing body or
            // length 0 or -1 passes.
            return if ((code != 204 &&
                        code != 205) ||
                (if (response.i == null) -1L else response.i!!.a()) <= 0L
            ) {
                response
            } else {
                val contentLength = if (response.i == null) {
                    null
                } else {
                    response.i!!.a()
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
