package app.billing2

import app.billing.util.toPurchaseInfo
import app.billing2.di.BillingComponent
import app.billing2.di.BillingComponentImpl
import billing.Product
import billing2.ProcessorState
import billing2.VerificationState
import com.ixtenix.felis.billing.core.database.Purchase
import purchase.PurchaseInfo

/**
 * Loads a product list for the product-list listeners through the sync controller (the store's
 * purchases synced, then the store's details of each product with its stored purchase), one
 * PurchaseUpdate per product the store knows.
 */
internal class ProductLoader(private val sync: ProductsSyncController) {

    @Suppress("UNCHECKED_CAST")
    suspend fun load(products: List<*>): List<PurchaseUpdate> =
        sync.refreshProducts(products as List<Product>).map { status ->
            PurchaseUpdate(status.details, status.purchase?.let { PurchaseInfo(it.toPurchaseInfo(), it.error()) })
        }

    /**
     * As for the consumer's notice (PurchaseProcessor.markConsumerNotified), an expired or not yet
     * verified purchase does not count; the error names its state.
     */
    private fun Purchase.error(): String? = when {
        processorState == ProcessorState.Expired -> processorState.name
        verificationState == VerificationState.Unverified -> verificationState.name
        else -> null
    }
}

/** The billing graph's product loader; the graph is BillingComponentImpl, as BillingCore.load casts it. */
internal fun BillingComponent.productLoader(): ProductLoader = (this as BillingComponentImpl).productLoader()
