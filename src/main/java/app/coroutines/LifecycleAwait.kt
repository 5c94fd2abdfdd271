package app.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast

/**
 * Suspends until the lifecycle is at least in the given state (CREATED or later); fails at once
 * when it is destroyed.
 */
suspend fun Lifecycle.awaitLifecycleState(state: Lifecycle.State) {
    withStateAtLeast(state) { }
}
