/*
 * Factory for Vivo video ads. It is named "VIDEO" instead of the base "DEFAULT", reports the
 * INTERSTITIAL ad type, and produces a VivoVideoController bound to the scope given at
 * construction.
 */
package bralatro;

import kotlinx.coroutines.CoroutineScope;

import app.ads.api.AdProvider;

import ads.type.AdType;

import Nd.s;

import java.util.Map;

public final class VivoVideoFactory extends AbstractVivoAdFactory {
    public final CoroutineScope scope;
    public final AdType adType;
    public final String typeName;

    public VivoVideoFactory(CoroutineScope coroutineScope) {
        s.f(coroutineScope, "scope");
        this.scope = coroutineScope;
        this.adType = AdType.INTERSTITIAL;
        this.typeName = "VIDEO";
    }

    @Override
    public final String getName() {
        return this.typeName;
    }

    @Override
    public final AdProvider create(Map placements, Map extras, boolean flag) {
        s.f(placements, "placements");
        // Each call builds a new controller, and only the placements map is passed on.
        return new VivoVideoController(this.scope, placements);
    }

    @Override
    public final AdType getAdType() {
        return this.adType;
    }
}
