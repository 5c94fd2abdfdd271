package vivo.billing

import android.content.Context
import com.ixtenix.felis.billing.core.domain.InAppPurchase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Returns the purchases among [purchases] that vivo reports paid for [userId]; the others stay
 * unpaid.
 */
@Suppress("UNCHECKED_CAST")
suspend fun restoreChinaPurchases(
    repository: VivoRepository,
    context: Context,
    userId: String,
    purchases: List<InAppPurchase>,
): List<InAppPurchase> = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
    VivoOrderQuery.`_access$queryMissOrder`(repository.orderQuery, context, userId, purchases, continuation)
} as List<InAppPurchase>
