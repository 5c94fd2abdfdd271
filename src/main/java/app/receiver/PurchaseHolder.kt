package app.receiver

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * What the purchase broadcast receiver needs: the context it is registered with (and unregistered
 * from) and the scope its purchase flow runs in.
 */
class PurchaseHolder(
    @JvmField val context: Context,
    @JvmField val scopeProvider: javax.inject.Provider<CoroutineScope>,
)
