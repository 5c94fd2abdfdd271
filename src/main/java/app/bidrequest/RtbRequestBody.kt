package app.bidrequest

import app.bidding2.RtbRequestBuilder
import app.http.ProxyAdapter
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.RtbRequest
import com.ixtenix.inventory.navidad.adapters.rtb.payloads.RtbAdapterPayload
import json.JsonHolder
import java.io.IOException

/**
 * The JSON body of an RTB bid request.
 */
object RtbRequestBody {
    /**
     * Starts from the payload's base request (a copy, so the payload stays as configured), lets
     * [builder] fill it and writes it as JSON.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun create(builder: RtbRequestBuilder, payload: RtbAdapterPayload, requestTime: Long?): String? {
        val request = payload.openRtbRequest?.copy() ?: RtbRequest()
        // mapBid reads only the holder's delegate.
        builder.mapBid(ProxyAdapter(request, 0), requestTime)
        return JsonHolder.parser().moshi.adapter(RtbRequest::class.java).toJson(request)
    }
}
