package billing3

import com.ixtenix.felis.billing.core.verification.VerificationResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * A service declaration to verify receipts using the Rest API.
 */
interface ReceiptVerificationApi {

    /**
     * This method runs the request to verify a receipt.
     *
     * @param body The payload to verify the receipt.
     * @return The response of the verification.
     */
    @POST("/rest/receipts/v2/users")
    suspend fun verifyReceipt(
        @Body body: RequestBody,
        @QueryMap signature: Map<String, String>
    ): VerificationResponse?
}
