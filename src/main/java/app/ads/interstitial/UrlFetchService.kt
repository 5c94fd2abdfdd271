package app.ads.interstitial

import me.g0_2
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface UrlFetchService {
    @GET
    fun fetchUrl(@Url url: String): Call<g0_2>
}
