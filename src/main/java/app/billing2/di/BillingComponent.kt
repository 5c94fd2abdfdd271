package app.billing2.di

import app.billing2.PurchaseProcessor
import app.json.JsonParser2
import billingcore.BillingComponentHolder
import di.AppConfigHolder
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The billing object graph: what the billing core, its database and its background workers take
 * from it. One instance serves the process; it is created on the first billing load.
 */
interface BillingComponent {
    val coreComponent: AppConfigHolder

    /** The dispatcher billing work runs on. */
    val dispatcher: CoroutineDispatcher

    val jsonParser: JsonParser2

    val purchaseProcessor: PurchaseProcessor

    /** Provides the JSON parser to the database's type converters. */
    val dependencyProvider: dagger.internal.Provider<JsonParser2>

    companion object {
        /** The process's component; kept in BillingComponentHolder, where the database reads it. */
        var instance: BillingComponent?
            get() = BillingComponentHolder.instance
            set(value) {
                BillingComponentHolder.instance = value
            }
    }
}
