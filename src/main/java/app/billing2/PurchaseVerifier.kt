/*
 * Passes one stored purchase and its product to the processor to schedule verification; no other
 * work happens here.
 */
package app.billing2

import com.ixtenix.felis.billing.core.database.Purchase
import billing.Product

internal class PurchaseVerifier(
    private val processor: PurchaseProcessor,
    private val purchase: Purchase,
    private val product: Product,
) {

    suspend fun run() {
        processor.schedulePurchaseVerification(purchase, product)
    }
}
