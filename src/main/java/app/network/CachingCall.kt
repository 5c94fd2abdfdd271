/*
 * Wraps a Retrofit call so it can be run again, turning transport failures and unsuccessful HTTP
 * responses into ApiException. On success it returns the raw body text with a cache lifetime taken
 * from the Cache-Control max-age. buildUrl gives the request URL, adding extra query parameters to
 * localhost requests.
 */
package app.network

import app.service.ClockProvider
import app.service.CommonQueryParams
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import java.util.concurrent.TimeUnit

internal class CachingCall(private var call: Call<*>) : PaidUserStore {
    companion object {
        private val MAX_AGE_PATTERN = Regex("max-age=([0-9]+)")
    }

    @Throws(ApiException::class)
    override suspend fun invoke(): TaskResult {
        val response: Response<*> = runCatching {
            // A Retrofit Call can be executed only once, so a repeated invoke runs on a fresh
            // clone.
            if (call.isExecuted) {
                call = call.clone()
            }
            call.execute()
        }.getOrElse { throw ApiException(it.message, it, 0) }

        if (!response.raw().isSuccessful) {
            throw ApiException(response.raw().code, response.errorBody()?.string().toString())
        }

        val cacheControl = response.raw().header("Cache-Control")
        val data = (response.body() as ResponseBody?)?.string()

        // For example, max-age=60 gives 60000 ms; a missing header or no match gives 0.
        return TaskResult(data, MAX_AGE_PATTERN.find(cacheControl.orEmpty())?.groups?.get(1)?.value?.toLongOrNull()?.let { TimeUnit.SECONDS.toMillis(it) } ?: 0)
    }

    override fun buildUrl(commonQueryParamsProvider: ClockProvider): String {
        var url = call.request().url

        if (url.host == "localhost") {
            url = url.newBuilder().also { builder ->
                (commonQueryParamsProvider as CommonQueryParams).params(null, "").forEach { (key, value) ->
                    builder.addQueryParameter(key, value.toString())
                }
                // These removals run after the parameters are added, so s and t are dropped even
                // if the params supply them.
                builder.removeAllQueryParameters("s")
                builder.removeAllQueryParameters("t")
            }.build()
        }

        return url.toString()
    }
}
