/*
 * Holds an HTTP response's status, timings, headers and optional body; the defaults describe an
 * empty 200.
 */
package network

import coil3.network.NetworkHeaders
import coil3.network.NetworkResponseBody

data class NetworkResponse(
    val code: Int = 200,
    val requestMillis: Long = 0,
    val responseMillis: Long = 0,
    val headers: NetworkHeaders = NetworkHeaders.EMPTY,
    val body: NetworkResponseBody? = null,
    val delegate: Any? = null
)
