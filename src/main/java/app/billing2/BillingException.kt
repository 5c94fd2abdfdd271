package app.billing2

/**
 * A failure of the store's billing service itself, such as a lost connection or a signed-out
 * user; callers report other failures to analytics but not these.
 */
class BillingException(message: String?) : Exception(message)
