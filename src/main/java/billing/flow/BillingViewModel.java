package billing.flow;

import android.content.Context;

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

import com.ixtenix.felis.core.di.annotation.MainCoroutineScope;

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
    /** The flow's latest reported state, for whoever observes it. */
    public final MutableLiveData<State> state = new MutableLiveData<State>();

    /** Reports the flow's state from any thread. */
    public final void postState(State newState) {
        state.postValue(newState);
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
