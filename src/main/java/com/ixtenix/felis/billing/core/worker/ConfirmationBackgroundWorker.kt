/*
 * Schedules and runs confirmation of one purchase. enqueue puts the purchase JSON and the product
 * type's ordinal into the input data. It builds a one-time request that needs a connected network
 * and enqueues it as unique work named after the product id. When WorkManager runs it, performWork
 * rebuilds the product from that ordinal and the purchase's product id. It passes purchase,
 * product and the attempt count to the purchase processor's handlePurchase.
 */
package com.ixtenix.felis.billing.core.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.ixtenix.felis.billing.api.InAppProduct
import com.ixtenix.felis.billing.core.database.Purchase
import app.billing2.di.BillingComponent
import app.json.JsonParser2
import billing.Product
import products.ProductImpl
import app.billing.history.PurchaseNotFoundException
import work.WorkScheduler
import java.util.concurrent.TimeUnit
import kotlin.math.max

public class ConfirmationBackgroundWorker(context: Context, workerParams: WorkerParameters) :
    BackgroundWorker(context, workerParams) {

    public companion object {
        private const val ARG_PRODUCT_TYPE = "productType"

        public fun enqueue(context: Context, jsonParser: JsonParser2, purchase: Purchase, product: Product) {
            val inputData =
                workDataOf(
                    ARG_PURCHASE to jsonParser.toJson(Purchase::class.java, purchase),
                    ARG_PRODUCT_TYPE to product.type.ordinal
                )
            // Keyed by product id, not purchase id: product "sku1" gives "confirmation_sku1", so
            // two purchases of one product share a name.
            val uniqueWorkName = "confirmation_${purchase.productId}"

            // Enqueueing and cancelling of billing work share one lock
            synchronized(WorkScheduler.lock) {
                val work =
                    OneTimeWorkRequestBuilder<ConfirmationBackgroundWorker>()
                        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .setBackoffCriteria(
                            BackoffPolicy.LINEAR, max(10_000L, 10_000L),
                            TimeUnit.MILLISECONDS
                        )
                        .setInputData(inputData)
                        .build()
                WorkManager
                    .getInstance(context)
                    .enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.REPLACE, work)
                work.id
            }
        }
    }

    override val workName: String = "ConfirmationBackgroundWorker"

    @Throws(PurchaseNotFoundException::class)
    override suspend fun performWork(billingComponent: BillingComponent, purchase: Purchase): Any? {
        val product = try {
            // A missing key yields -1, and getOrNull(-1) is null, so an absent value and an
            // out-of-range ordinal both throw.
            inputData
                .getInt(ARG_PRODUCT_TYPE, -1)
                .let { ordinal ->
                    InAppProduct.InAppProductType.values().getOrNull(ordinal)
                        ?: throw IllegalArgumentException("Invalid product type: '$ordinal'")
                }
                .let { ProductImpl(purchase.productId, it) }
        } catch (e: IllegalArgumentException) {
            // Wrapping the error lets the base class fail the work permanently instead of letting
            // the exception escape.
            throw PurchaseNotFoundException("Invalid input for ARG_PRODUCT_TYPE", e)
        }

        billingComponent.purchaseProcessor
            .handlePurchase(purchase = purchase, product, configChange = runAttemptCount)
        return null
    }
}
