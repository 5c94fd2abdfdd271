package billing

/**
 * What the billing flow reports to its observers.
 */
sealed class State {
    /** The purchase flow ended with [error]. */
    class Error(val error: Throwable) : State()
}
