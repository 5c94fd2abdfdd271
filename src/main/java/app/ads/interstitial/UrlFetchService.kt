/*
 * Retrofit GET to a URL passed per call, returning the raw body.
 */
package app.ads.interstitial

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface UrlFetchService {
    @GET
    fun fetchUrl(@Url url: String): Call<ResponseBody>
}
