package bralatro;

import kotlinx.coroutines.CoroutineScope;

import app.ads.api.AdProvider;

import ads.type.AdType;

import Nd.s;

import java.util.Map;

/**
 * The vivo native ad's factory: it reports the NATIVE ad type and makes a VivoNativeController
 * for the placements.
 */
public final class VivoNativeFactory extends AbstractVivoAdFactory {
    public final CoroutineScope scope;

    public VivoNativeFactory(CoroutineScope coroutineScope) {
        s.f(coroutineScope, "scope");
        this.scope = coroutineScope;
    }

    @Override
    public final AdProvider create(Map placements, Map extras, boolean flag) {
        s.f(placements, "placements");
        return new VivoNativeController(this.scope, placements);
    }

    @Override
    public final AdType getAdType() {
        return AdType.NATIVE;
    }
}
