package app.service

import logging.category.LogCategory

/**
 * Gives the query parameters that every request to the SDK's servers carries (app, platform,
 * version and the time), and the signed ones for a logging category.
 */
interface ClockProvider {

    /** The common parameters; [signatureData] and [path] say what the request is for. */
    fun params(signatureData: String?, path: String): Map<String, Any>

    /** The common parameters with the user id. */
    suspend fun getQueryParameters(signatureData: String?): Map<String, Any>

    /** The user id, the time and the signature of both for [category]. */
    suspend fun generateSignatureParams(category: LogCategory): Map<String, String>
}
