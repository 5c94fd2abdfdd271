/*
 * Retrofit interface whose two calls each take a full request URL: one GETs raw content, the other
 * POSTs a list of GWImpression objects.
 */
package app.calrivo

import com.ixtenix.felis.ixbenia.utils.GWImpression
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface IxbeNiaApi {

    @GET
    fun fetchContent(
        @Url url: String,
    ): Call<ResponseBody>

    @POST
    fun postImpressions(
        @Url url: String,
        @Body body: List<GWImpression>,
    ): Call<ResponseBody>

}
