/*
 * Schedules and runs verification of one purchase against its product details. enqueue first
 * cancels earlier verification work tagged with the purchase id. It then stores the details JSON,
 * the purchase JSON and the restore flag as input. The request is appended to one shared unique
 * chain named "verification", so queued verifications run one after another. performWork decodes
 * the details and calls the purchase processor's verifyPurchase with the attempt count. It returns
 * the verified flag as "purchaseValid" output. Both enqueue and cancel take WorkScheduler.lock.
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
import com.ixtenix.felis.billing.core.database.Purchase
import com.ixtenix.felis.billing.core.domain.InAppProductDetails
import app.billing2.di.BillingComponent
import app.json.JsonParser2
import app.billing.history.PurchaseNotFoundException
import work.WorkScheduler
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.max

public class VerificationBackgroundWorker(context: Context, workerParams: WorkerParameters) :
    BackgroundWorker(context, workerParams) {

    public companion object {
        private const val ARG_PRODUCT_DETAILS = "productDetails"
        private const val ARG_RESTORE_FROM_HISTORY = "restoreFromHistory"

        public fun enqueue(
            context: Context,
            jsonParser: JsonParser2,
            productDetails: InAppProductDetails,
            purchase: Purchase,
            restoreFromHistory: Boolean,
        ): UUID {
            // Cancelling by tag first leaves at most one pending verification per purchase id. In
            // a WorkManager chain, cancelling a work also cancels work appended after it.
            cancel(context, purchase)
            val inputData =
                workDataOf(
                    ARG_PRODUCT_DETAILS to jsonParser.toJson(InAppProductDetails::class.java, productDetails),
                    ARG_PURCHASE to jsonParser.toJson(Purchase::class.java, purchase),
                    ARG_RESTORE_FROM_HISTORY to restoreFromHistory,
                )
            val tag = tag(purchase)
            // Enqueueing and cancelling of billing work share one lock
            return synchronized(WorkScheduler.lock) {
                val work =
                    OneTimeWorkRequestBuilder<VerificationBackgroundWorker>()
                        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .setBackoffCriteria(
                            BackoffPolicy.LINEAR,
                            max(11_000L, 10_000L),
                            TimeUnit.MILLISECONDS,
                        )
                        .setInputData(inputData)
                        .addTag(tag)
                        .build()
                WorkManager
                    .getInstance(context)
                    .enqueueUniqueWork("verification", ExistingWorkPolicy.APPEND_OR_REPLACE, work)
                // The id lets the caller observe this request and read its "purchaseValid" output.
                work.id
            }
        }

        public fun cancel(context: Context, purchase: Purchase) {
            val tag = tag(purchase)
            synchronized(WorkScheduler.lock) {
                WorkManager.getInstance(context).cancelAllWorkByTag(tag)
            }
        }

        /**
         * Uses the purchase id, so purchase "42" gives "verification_42", unlike confirmation's
         * per-product name.
         */
        private fun tag(purchase: Purchase): String = "verification_${purchase.id}"
    }

    override val workName: String = "VerificationBackgroundWorker"

    override suspend fun performWork(billingComponent: BillingComponent, purchase: Purchase): Any? {
        val iapProductDetails =
            try {
                val jsonParser = billingComponent.jsonParser
                val json = inputData.getString(ARG_PRODUCT_DETAILS)
                    ?: throw IllegalStateException("Missing argument: ARG_PRODUCT_DETAILS")
                jsonParser.fromJson(InAppProductDetails::class.java, json) as InAppProductDetails?
                    ?: throw IllegalStateException("Invalid IapProductDetails json: '$json'")
            } catch (error: IllegalStateException) {
                // Converting to PurchaseNotFoundException makes the base class fail the work
                // without retry. An IllegalStateException thrown inside the parser is caught here
                // as well.
                throw PurchaseNotFoundException(error.message ?: "Invalid input", error)
            }

        // Defaults to false when the flag is absent from the input.
        val restoreFromHistory = inputData.getBoolean(ARG_RESTORE_FROM_HISTORY, false)
        val result =
            billingComponent.purchaseProcessor
                .verifyPurchase(
                    iapProductDetails,
                    purchase,
                    restoreFromHistory,
                    runAttemptCount
                )

        // The base class returns this Data as the success output, so observers read the result
        // under "purchaseValid".
        return workDataOf("purchaseValid" to result.verified)
    }
}
