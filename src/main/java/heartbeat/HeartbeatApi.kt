/*
 * Declares the Retrofit heartbeat POST; Retrofit omits null reporting or advertising ids from the
 * query, and adds the signature entries alongside them.
 */
package heartbeat

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface HeartbeatApi {
    @POST("/rest/data/v3/heartbeat-event")
    fun sendHeartbeat(
        @Query("rId") reportingId: String?,
        @Query("adId") advertisingId: String?,
        @QueryMap signature: Map<String, String>
    ): Call<ResponseBody>
}
