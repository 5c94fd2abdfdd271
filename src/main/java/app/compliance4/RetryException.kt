package app.compliance4

/**
 * Thrown by [RetryHelper.retryWithBackoff] when an operation is given up: the backend refused it
 * for good, or every attempt failed.
 */
class RetryException(message: String, cause: Throwable? = null) : Exception(message, cause)
