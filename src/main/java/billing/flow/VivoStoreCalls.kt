package billing.flow

import app.billing2.BillingException
import auth.UserSession
import billing.Product
import billing.PurchaseState
import billing.china.product.getLocalProductsCoroutine
import com.ixtenix.felis.billing.api.InAppProduct
import com.ixtenix.felis.billing.core.BillingResultListener
import com.ixtenix.felis.billing.core.domain.InAppPurchase
import com.vivo.unionsdk.open.VivoUnionSDK
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import vivo.billing.restoreChinaPurchases

/*
 * The vivo store's side of the store calls BillingCore makes (BillingViewModel's overrides hand
 * on to these). Each runs in the view-model's scope and reports its result or error to the
 * listener.
 */

private fun BillingViewModel.storeCall(listener: BillingResultListener, block: suspend () -> Any?) {
    scope.launch {
        val result = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            listener.onError(e)
            return@launch
        }
        listener.onSuccess(result)
    }
}

/**
 * The purchases vivo holds: the orders started here that are still pending (their order number is
 * the token), of which vivo's missed-order query returns those it reports paid.
 */
internal fun loadVivoPurchases(viewModel: BillingViewModel, listener: BillingResultListener) =
    viewModel.storeCall(listener) {
        val pending = viewModel.preferences.load().map {
            InAppPurchase(it.productId, PurchaseState.Pending, null, it.transactionId)
        }
        val userId = UserSession.getUserId() ?: throw BillingException("vivo user is not signed in")
        restoreChinaPurchases(
            viewModel.repository,
            BillingViewModel.`_access$getContext`(viewModel),
            userId,
            pending
        )
    }

/** The products' details come from the local vivo product info; products it lacks are left out. */
@Suppress("UNCHECKED_CAST")
internal fun loadVivoProductDetails(viewModel: BillingViewModel, products: List<InAppProduct>, listener: BillingResultListener) =
    viewModel.storeCall(listener) {
        viewModel.productInfoRepository.getLocalProductsCoroutine(products as List<Product>)
    }

/** vivo keeps no purchase history that the app can query. */
internal fun loadVivoPurchaseHistory(viewModel: BillingViewModel, listener: BillingResultListener) =
    viewModel.storeCall(listener) { emptyList<Any>() }

/**
 * Tells vivo the order is delivered and forgets it as pending, so it is not restored again.
 */
internal fun confirmVivoPurchase(viewModel: BillingViewModel, purchase: InAppPurchase, listener: BillingResultListener) =
    viewModel.storeCall(listener) {
        val orderNumber = purchase.token
        val store = viewModel.preferences
        if (store.pendingPurchases.removeAll { it.transactionId == orderNumber }) {
            store.save()
        }
        purchase.orderId?.let { VivoUnionSDK.reportOrderComplete(listOf(it)) }
        Unit
    }
