package app.zalvotor

import http.ResponsePayload
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiService {

    @GET
    fun fetchPage(@Url url: String): Call<ResponsePayload>
}
