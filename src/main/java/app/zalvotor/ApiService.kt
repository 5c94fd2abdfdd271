/*
 * Retrofit interface whose single call sends a GET to a caller-supplied URL and returns the raw
 * body.
 */
package app.zalvotor

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiService {

    @GET
    fun fetchPage(@Url url: String): Call<ResponseBody>
}
