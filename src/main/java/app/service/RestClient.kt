package app.service

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/** Plain GET of a URL, e.g. to test that an end point is reachable. */
interface RestClient {
    @GET
    suspend fun fetch(@Url url: String): ResponseBody
}
