/*
 * Suspending Retrofit calls that each return the raw Response with an unparsed body, so a non-2xx
 * answer comes back for the caller to inspect rather than being thrown.
 */
package app.service

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** Requests to any URL, with the caller's headers and query parameters. */
interface RestApi {

    @GET
    suspend fun get(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>,
    ): Response<ResponseBody>

    /**
     * Posts without a request body, so the query parameters and headers carry all the data.
     */
    @POST
    suspend fun post(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>,
    ): Response<ResponseBody>

    @POST
    suspend fun postWithBody(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>,
        @Body body: RequestBody,
    ): Response<ResponseBody>
}
