/*
 * Keeps the app's purchase history in preferences and reads the history from the billing SDK.
 * Loading and saving preferences run on storageDispatcher. The store does not lock anything
 * itself: callers such as AddHistoryEntry and RemoveHistoryEntry hold mutex around each
 * read-modify-write.
 */
package app.billing.history

import app.billing.coroutines.ContinuationCallback
import app.billing.datasource.HistoryDataSource
import app.billing.model.PurchaseHistoryEntry
import android.content.SharedPreferences
import app.billing2.BillingConnection
import app.billing2.PurchaseHandler
import app.json.JsonParser2
import com.ixtenix.felis.billing.core.repository.HistoryRepository
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Stores purchase history in preferences so that it can be merged with the history from the billing SDK.
 */
internal class PurchaseHistoryStore(
    @JvmField internal val jsonParser: JsonParser2,
    private val serviceConnection: PurchaseHandler,
    @JvmField internal val cloudPreferences: dagger.Lazy<SharedPreferences>,
    private val storageDispatcher: CoroutineDispatcher,
) {

    /**
     * Shared by all callers that read or rewrite the saved history.
     */
    internal val mutex = Mutex()
    /**
     * This must be assigned before getHistoryFromBillingSdk is called, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var historyDataSource: HistoryDataSource

    internal suspend fun getHistoryFromBillingSdk(): List<PurchaseHistoryEntry> {
        // The serviceConnection is cast to BillingConnection, and the query runs inside its
        // connection.
        return (serviceConnection as BillingConnection).withConnection {
            // The continuation is wrapped in ContinuationCallback and handed to the data source,
            // and the call suspends until that continuation is resumed.
            suspendCancellableCoroutine { continuation ->
                try {
                    historyDataSource(ContinuationCallback(continuation))
                } catch (throwable: Throwable) {
                    // A synchronous throw from the data source resumes the caller with that
                    // exception, so the caller does not stay suspended.
                    continuation.resumeWithException(throwable)
                }
            }
        }
    }

    internal suspend fun getHistoryFromPrefs(): List<HistoryRepository.PrefsEntry> {
        @Suppress("UNCHECKED_CAST")
        return withContext(
            storageDispatcher,
            LoadHistoryCoroutine(this, null) as suspend CoroutineScope.() -> List<HistoryRepository.PrefsEntry>
        )
    }

    internal suspend fun saveHistoryToPrefs(purchaseHistory: List<HistoryRepository.PrefsEntry>) {
        withContext(storageDispatcher, SaveHistoryCoroutine(this, purchaseHistory, null) as suspend CoroutineScope.() -> Unit)
    }
}
