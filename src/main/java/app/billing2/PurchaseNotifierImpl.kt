package app.billing2

import dagger.Lazy

/**
 * The purchase notifier with the preference store it was bound to, as PurchaseNotifierProvider
 * builds it. No caller asks more of it yet than to hold the two; the store stays unread until then.
 */
class PurchaseNotifierImpl(
    val purchaseNotifier: PurchaseNotifier,
    val preferences: Lazy<*>,
)
