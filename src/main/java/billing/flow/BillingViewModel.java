package billing.flow;

import android.content.Context;

import app.json.JsonParser2;

import base.BaseViewModel;

import billing.vivo.VivoPaymentLauncher;

import checks.PropertyChecks;

import com.ixtenix.felis.core.di.annotation.MainCoroutineScope;

import dispatchers.AppScope;

import prefs.PreferenceStore;

import vivo.billing.VivoConfigDeps;
import vivo.billing.VivoRepository;

public final class BillingViewModel extends BaseViewModel {
    public AppScope scope;
    public VivoPaymentLauncher paymentLauncher;
    public VivoRepository repository;
    public VivoConfigDeps configDeps;
    public PreferenceStore preferences;
    public JsonParser2 jsonParser;

    /**
     * Exposes the inherited context to callers outside the class. An unset context throws through
     * PropertyChecks, so this never returns null.
     */
    public static final Context _access$getContext(BillingViewModel viewModel) {
        Context context = viewModel.context;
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
