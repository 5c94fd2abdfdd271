package com.ixtenix.felis.billing.core

/**
 * Receives the outcome of a store call (loading products, purchases or history, confirming or
 * verifying a purchase, or a whole purchase flow): its result, or the error that ended it.
 */
interface BillingResultListener {
    fun onSuccess(result: Any?)

    fun onError(error: Throwable)
}
