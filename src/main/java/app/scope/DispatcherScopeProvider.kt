package app.scope

import app.di.Provider
import app.di.ScopedProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class DispatcherScopeProvider(val dispatcherProvider: Provider
) : ScopedProvider {
    override fun get(): CoroutineScope {
        // The dispatcher is resolved, but the scope always runs on the immediate main dispatcher.
        return (dispatcherProvider.get() as CoroutineDispatcher).run {
            // Each call builds a new scope with its own SupervisorJob, so a failing child does not
            // cancel its siblings.
            CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
        }
    }
}
