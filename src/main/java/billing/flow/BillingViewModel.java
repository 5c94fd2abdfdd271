package billing.flow;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.analytics.AnalyticsLogger;
import app.json.JsonParser2;

import dagger.Lazy;

import app.billing.china.PurchaseStore;
import app.billing2.BillingCore;

import androidx.lifecycle.MutableLiveData;

import billing.State;
import billing.china.product.ChinaProductRepository;

import billing.vivo.VivoPaymentLauncher;

import checks.PropertyChecks;

import com.ixtenix.felis.billing.api.InAppProduct;
import com.ixtenix.felis.billing.core.BillingResultListener;
import com.ixtenix.felis.billing.core.domain.InAppProductDetails;
import com.ixtenix.felis.billing.core.domain.InAppPurchase;
import app.billing.history.PurchaseVerifier;
import billing3.VerificationRequest;
import purchase.PurchaseEvent;
import repository.VerifyPurchaseContinuation;

import com.ixtenix.felis.core.di.annotation.MainCoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import vivo.billing.VivoConfigDeps;
import vivo.billing.VivoRepository;

public final class BillingViewModel extends BillingCore {
    /*
     * The base view-model's fields: BillingCore.load's first injection pass sets them, the second
     * sets them again.
     */
    public CoroutineScope coroutineScope;
    /** The config loader's context, JSON parser and dispatcher, as the base view-model keeps them. */
    public VivoConfigDeps timeoutTask;
    public AnalyticsLogger analyticsTracker;
    /** The remote config, read when it is first needed. */
    public Lazy configProvider;
    public CoroutineScope scope;
    public VivoPaymentLauncher paymentLauncher;
    public VivoRepository repository;
    public VivoConfigDeps configDeps;
    public PurchaseStore preferences;
    public JsonParser2 jsonParser;
    /** The vivo products' local info, which purchases are priced from. */
    public ChinaProductRepository productInfoRepository;
    /** Checks purchases with the verification server; BillingCore.load sets it. */
    public PurchaseVerifier purchaseVerifier;
    /** The flow's latest reported state, for whoever observes it. */
    public final MutableLiveData<State> state = new MutableLiveData<State>();

    /** Reports the flow's state from any thread. */
    public final void postState(State newState) {
        state.postValue(newState);
    }

    @Override
    public void loadPurchases(List<? extends InAppProduct> products, BillingResultListener listener) {
        VivoStoreCallsKt.loadVivoPurchases(this, listener);
    }

    @Override
    public void loadProductDetails(List<? extends InAppProduct> products, BillingResultListener listener) {
        VivoStoreCallsKt.loadVivoProductDetails(this, products, listener);
    }

    @Override
    public void loadPurchaseHistoryRecords(BillingResultListener listener) {
        VivoStoreCallsKt.loadVivoPurchaseHistory(this, listener);
    }

    @Override
    public void confirmPurchase(InAppProduct product, InAppPurchase purchase, BillingResultListener listener) {
        VivoStoreCallsKt.confirmVivoPurchase(this, purchase, listener);
    }

    /**
     * The order is checked with the verification server: vivo's order number (the purchase's
     * token) goes along as the store data under "cpOrderNumber", as VerifyPurchaseHandler sends
     * it, and the verify job reports the server's answer to the listener.
     */
    @Override
    public void verifyPurchase(InAppProductDetails details, InAppPurchase purchase, String payload, BillingResultListener listener) {
        String orderNumber = purchase.token == null ? "" : purchase.token;
        String storeData = jsonParser.toJson(Map.class, Collections.singletonMap("cpOrderNumber", orderNumber));
        PurchaseEvent event = new PurchaseEvent(purchase.orderId, orderNumber, purchase.state, false, false);
        VerificationRequest request = new VerificationRequest(details, event, orderNumber, null, null, null, storeData);
        BuildersKt.launch(purchaseVerifier.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyPurchaseContinuation(purchaseVerifier, request, listener));
    }

    /**
     * Exposes the inherited application context to callers outside the class. An unset context
     * throws through PropertyChecks, so this never returns null.
     */
    public static final Context _access$getContext(BillingViewModel viewModel) {
        Context context = viewModel.getAppContext();
        if (context == null) {
            PropertyChecks.throwUninitialized("context");
            throw null;
        }
        return context;
    }

    /**
     * Empty holder method that carries the MainCoroutineScope qualifier for the scope field.
     */
    @MainCoroutineScope
    public static void getScope$billing_vivo_release$annotations() {
    }
}
