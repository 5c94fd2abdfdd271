package app.network

import app.service.ClockProvider

/**
 * One request that a [TaskRunner] runs, retried by [executeWithRetry]: each call of [invoke] sends
 * it once and gives the answer's text and how long that answer may be kept. [buildUrl] names the
 * request, which keys its cached answer.
 */
interface PaidUserStore {
    @Throws(ApiException::class)
    suspend operator fun invoke(): TaskResult

    fun buildUrl(commonQueryParamsProvider: ClockProvider): String
}
