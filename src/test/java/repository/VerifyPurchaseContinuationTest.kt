/*
 * Runs VerifyPurchaseContinuation against a PurchaseVerifier wired to in-memory fakes, then checks
 * what the verifier sends and what reaches the listener. The fake server records each request
 * body, parsed as JSON, and each signature map, then returns whatever answer yields, so each test
 * sets answer before calling verify. The clock fake supplies fixed query parameters. The
 * environment proxy gives a value only for getAppId. verify runs the continuation to completion
 * and returns the last value the listener received, either a result or the error.
 */
package repository

import app.billing.history.PurchaseVerifier
import app.buildinfo.BuildEnvironmentInfo
import app.json.MoshiJsonConverter
import app.service.ClockProvider
import billing.PurchaseState
import billing.PurchaseVerificationData
import billing3.ReceiptVerificationApi
import billing3.VerificationRequest
import com.ixtenix.felis.billing.api.InAppProduct.InAppProductType
import com.ixtenix.felis.billing.core.BillingResultListener
import com.ixtenix.felis.billing.core.domain.InAppProductDetails
import com.ixtenix.felis.billing.core.verification.VerificationData
import com.ixtenix.felis.billing.core.verification.VerificationPurchaseInfo
import com.ixtenix.felis.billing.core.verification.VerificationResponse
import com.squareup.moshi.Moshi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import purchase.PurchaseEvent
import java.io.IOException
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class VerifyPurchaseContinuationTest {
    private val sentBodies = ArrayList<JSONObject>()
    private val sentQueries = ArrayList<Map<String, String>>()
    /**
     * Replaced in each case, because verifyReceipt returns its value directly: null models an
     * empty reply and a throw models a failed call.
     */
    private var answer: () -> VerificationResponse? = { null }

    private val server = object : ReceiptVerificationApi {
        override suspend fun verifyReceipt(body: RequestBody, signature: Map<String, String>): VerificationResponse? {
            // The body is written into an okio Buffer and read back as UTF-8 so that the test can
            // inspect its fields as a JSONObject.
            sentBodies += JSONObject(Buffer().also { body.writeTo(it) }.readUtf8())
            sentQueries += signature
            return answer()
        }
    }

    private val clock = object : ClockProvider {
        override fun params(signatureData: String?, path: String): Map<String, Any> = emptyMap()
        override suspend fun getQueryParameters(signatureData: String?): Map<String, Any> = mapOf("uid" to "u1", "t" to 42L)
        override suspend fun generateSignatureParams(category: logging.category.LogCategory): Map<String, String> = emptyMap()
    }

    /**
     * JDK dynamic proxy in which every method other than getAppId answers null; the first test
     * finds the returned "app.id" as appId in the sent body.
     */
    private val environment = Proxy.newProxyInstance(
        BuildEnvironmentInfo::class.java.classLoader, arrayOf(BuildEnvironmentInfo::class.java)
    ) { _, method, _ -> if (method.name == "getAppId") "app.id" else null } as BuildEnvironmentInfo

    private val verifier = PurchaseVerifier(
        MoshiJsonConverter { Moshi.Builder().build() }, server, clock, environment, GlobalScope
    )

    /**
     * Builds the same purchase each time and varies only the product type; the last argument is
     * the JSON whose cpOrderNumber the first test finds under stD in the body.
     */
    private fun request(type: InAppProductType) = VerificationRequest(
        InAppProductDetails("sub", type, null, 5.0, null, null, "CNY", null, null, null),
        PurchaseEvent("order-1", "token-1", PurchaseState.Purchased, false, false),
        "token-1", null, null, null, "{\"cpOrderNumber\":\"order-1\"}"
    )

    private fun verify(request: VerificationRequest): Any? {
        var outcome: Any? = null
        val listener = object : BillingResultListener {
            override fun onSuccess(result: Any?) { outcome = result }
            override fun onError(error: Throwable) { outcome = error }
        }
        // runBlocking returns only after the continuation finishes, so outcome is set by then; the
        // third case shows that a thrown IOException arrives through onError instead of escaping.
        runBlocking { VerifyPurchaseContinuation(verifier, request, listener).invoke(this) }
        return outcome
    }

    @Test
    fun sendsThePurchaseAndReportsWhatTheServerFound() {
        answer = {
            VerificationResponse().apply {
                data = VerificationData().apply { purchaseInfo = VerificationPurchaseInfo().apply { expirationTime = 99L } }
            }
        }
        val result = verify(request(InAppProductType.Subscription)) as PurchaseVerificationData
        assertTrue(result.verified)
        // An expirationTime of 99 in the reply comes back as the subscriptionStatus string "99".
        assertEquals("99", result.subscriptionStatus)
        val body = sentBodies.single()
        assertEquals("app.id", body.getString("appId"))
        assertEquals("token-1", body.getString("token"))
        assertEquals("order-1", body.getJSONObject("stD").getString("cpOrderNumber"))
        // The clock gives t as the Long 42, but it arrives in the signature map as the string
        // "42", so query values are sent as strings.
        assertEquals(mapOf("uid" to "u1", "t" to "42"), sentQueries.single())
    }

    @Test
    fun anAnswerWithoutDataIsUnverifiedAndAFailedCallIsAnError() {
        answer = { VerificationResponse() }
        assertFalse((verify(request(InAppProductType.NonConsumable)) as PurchaseVerificationData).verified)
        answer = { null }
        assertFalse((verify(request(InAppProductType.NonConsumable)) as PurchaseVerificationData).verified)
        answer = { throw IOException("offline") }
        assertEquals("offline", (verify(request(InAppProductType.NonConsumable)) as IOException).message)
    }
}
