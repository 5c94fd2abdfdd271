/*
 * Dagger factory that builds a PurchaseVerifier on each get call. The parser, verification API and
 * clock come from get calls. Environment info and the coroutine scope are read straight from each
 * ModuleProvider's component. No instance is cached, so every call yields a new verifier.
 */
package app.billing.history;

import app.buildinfo.EnvironmentInfo;
import app.inject.ModuleProvider;
import app.json.JsonParser2;
import app.service.ClockProvider;

import billing3.ReceiptVerificationApi;

import modules.VerificationApiFactory;

public final class PurchaseVerifierFactory implements dagger.internal.Factory {
    public final ModuleProvider jsonParserProvider;
    public final VerificationApiFactory apiProvider;
    public final ModuleProvider clockProvider;
    public final ModuleProvider environmentInfoProvider;
    public final ModuleProvider scopeProvider;

    @Override
    public Object get() {
        final JsonParser2 jsonParser2 = (JsonParser2) this.jsonParserProvider.get();
        // apiProvider is a concrete VerificationApiFactory, not a generic provider, and its result
        // is cast to ReceiptVerificationApi.
        final ReceiptVerificationApi receiptVerificationApi = (ReceiptVerificationApi) this.apiProvider.get();
        final ClockProvider clockProvider = (ClockProvider) this.clockProvider.get();
        final EnvironmentInfo environmentInfo = this.environmentInfoProvider.component.getEnvironmentInfo();
        final kotlinx.coroutines.CoroutineScope scope = this.scopeProvider.component.configuration();
        return new PurchaseVerifier(jsonParser2, receiptVerificationApi, clockProvider, environmentInfo, scope);
    }

    /**
     * Unlike the other factories here, the parameters follow the field order.
     */
    public PurchaseVerifierFactory(final ModuleProvider jsonParserProvider, final VerificationApiFactory apiProvider, final ModuleProvider clockProvider, final ModuleProvider environmentInfoProvider, final ModuleProvider scopeProvider) {
        super();
        this.jsonParserProvider = jsonParserProvider;
        this.apiProvider = apiProvider;
        this.clockProvider = clockProvider;
        this.environmentInfoProvider = environmentInfoProvider;
        this.scopeProvider = scopeProvider;
    }
}
