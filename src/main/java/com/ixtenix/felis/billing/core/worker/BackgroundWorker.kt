/*
 * Runs one billing purchase as WorkManager coroutine work that subclasses specialise. doWork logs
 * a breadcrumb and switches to the billing component's dispatcher. It then decodes the Purchase
 * from the JSON in the input data and passes it to the subclass's performWork. A missing or
 * unparseable purchase, or a PurchaseNotFoundException, ends the work as a failure.
 */
package com.ixtenix.felis.billing.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.ixtenix.felis.billing.core.database.Purchase
import com.ixtenix.felis.errorreporting.FelisErrorReporting
import app.billing2.di.BillingComponent
import kotlinx.coroutines.withContext
import app.billing.history.PurchaseNotFoundException

public abstract class BackgroundWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    public companion object {
        internal const val ARG_PURCHASE: String = "purchase"
    }

    public final override suspend fun doWork(): Result {
        FelisErrorReporting.reportBreadcrumb("BillingBackgroundWorker", "start: $workName")
        // BillingComponent.instance must be set before WorkManager runs any subclass; the non-null
        // assertion throws otherwise.
        val component = BillingComponent.instance!!
        val billingDispatcher = component.dispatcher
        return withContext(billingDispatcher) {
            // The purchase is handed to the worker as JSON in its input data
            val purchase =
                inputData.getString(ARG_PURCHASE)
                    ?.let { component.jsonParser.fromJson(Purchase::class.java, it) as Purchase? }
                    ?: return@withContext Result.failure()
            try {
                val output = performWork(component, purchase)
                // A Data result becomes the worker's output (verification uses this); any other
                // value, null included, gives success with empty output.
                if (output is Data) Result.success(output) else Result.success()
            } catch (e: PurchaseNotFoundException) {
                // Result.failure ends the work without retry. Exceptions of other types are not
                // caught here.
                Result.failure()
            }
        }
    }

    /**
     * Throwing PurchaseNotFoundException is how a subclass ends its work as a permanent failure.
     */
    @Throws(PurchaseNotFoundException::class)
    public abstract suspend fun performWork(billingComponent: BillingComponent, purchase: Purchase): Any?

    public abstract val workName: String
}
