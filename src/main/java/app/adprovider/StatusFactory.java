package app.adprovider;

import kotlin.jvm.functions.Function0;

import ads.mediation.ProcessorRequestInfo;

import ads.verify.CallbackVerification;

/**
 * Builds the provider's verification for kind 0; any other kind returns the request data of the
 * current response, or null when there is none yet.
 */
public final class StatusFactory implements Function0 {
    public final int kind;
    public final AdProvider provider;

    public StatusFactory(AdProvider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AdProvider provider = this.provider;
                // The network name and ad units are read once, when the object is built, so later
                // changes to adUnits do not reach this object.
                // The six switches keep their defaults (mask 63 of the compiled call): verification off,
                // every event check on.
                return new CallbackVerification(false, true, true, true, true, true, provider.adNetworkName, provider.adUnits);
            }
            default: {
                ProcessorRequestInfo adResponse = this.provider.adResponse;
                return adResponse != null ? adResponse.requestData : null;
            }
        }
    }
}
