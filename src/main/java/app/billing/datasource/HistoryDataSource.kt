package app.billing.datasource

import com.ixtenix.felis.billing.core.BillingResultListener

/**
 * Loads the purchase history records from the store and reports them to the listener.
 */
typealias HistoryDataSource = (BillingResultListener) -> Unit
