/*
 * Turns vivo's payment result into the resumption of the coroutine waiting in
 * VivoPaymentLauncher.startPayment.
 */
package billing.vivo

import com.ixtenix.felis.billing.core.domain.InAppPurchase
import app.purchase.mapToInAppPurchase
import billing.china.product.ChinaProductDetails
import com.vivo.unionsdk.open.OrderResultInfo
import com.vivo.unionsdk.open.VivoPayCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class VivoPayResultCallback(private val continuation : Continuation<InAppPurchase>,
                                     private val product: ChinaProductDetails) : VivoPayCallback {

    override fun onVivoPayResult(resultCode: Int, info: OrderResultInfo) {
        when (resultCode) {
            // Code 0 is success: the product maps to a purchase whose order id is vivo's
            // transaction number. Any other code resumes with an exception that names the code.
            0-> continuation.resume(product.mapToInAppPurchase(orderId = info.transNo))
            else-> continuation.resumeWithException(Exception("vivo billing error code: $resultCode "))
        }

    }
}
