/*
 * Builds a Vivo ad provider for one ad format, picked by a type code fixed at construction. Codes
 * 0, 1 and 2 take a coroutine scope and produce interstitial, rewarded and splash providers. The
 * AppServices constructor fixes code 3 and produces banners. create dispatches on the same code
 * and passes the placements map along, and getAdType reports the format stored with it.
 */
package bralatro;

import kotlinx.coroutines.CoroutineScope;

import app.ads.api.AdProvider;
import app.ads.loader.AppServices;

import com.ixtenix.inventory.navidad.adapters.vivo.VivoBannerAdapter;

import ads.type.AdType;

import Nd.s;

import java.util.Map;

public final class VivoAdTypeFactory extends AbstractVivoAdFactory {
    /**
     * Holds a CoroutineScope for codes 0 to 2 and an AppServices for code 3; create casts it back
     * by code, so the object and the code must stay paired.
     */
    public final Object appServices;
    public final AdType adType;
    public final int type;

    public VivoAdTypeFactory(CoroutineScope coroutineScope, int i) {
        this.type = i;
        // The format is set here and the provider class in create, so the two switches must agree:
        // code 1 gives REWARDED here and VivoRewardedAdapter there, and code 0 falls to the
        // default INTERSTITIAL.
        switch (i) {
            case 1:
                s.f(coroutineScope, "scope");
                this.appServices = coroutineScope;
                this.adType = AdType.REWARDED;
                return;
            case 2:
                s.f(coroutineScope, "scope");
                this.appServices = coroutineScope;
                this.adType = AdType.SPLASH;
                return;
            default:
                s.f(coroutineScope, "scope");
                this.appServices = coroutineScope;
                this.adType = AdType.INTERSTITIAL;
                return;
        }
    }

    @Override
    public final AdProvider create(Map map, Map extras, boolean flag) {
        switch (this.type) {
            case 0:
                s.f(map, "placements");
                return new VivoInterstitialController((CoroutineScope) this.appServices, map);
            case 1:
                s.f(map, "placements");
                return new VivoRewardedAdapter((CoroutineScope) this.appServices, map);
            case 2:
                s.f(map, "placements");
                return new VivoSplashAdapter((CoroutineScope) this.appServices, map);
            default:
                s.f(map, "placements");
                // Only the banner provider receives the extras map; the other providers get the
                // scope and placements alone.
                return new VivoBannerAdapter((AppServices) this.appServices, map, extras);
        }
    }

    @Override
    public final AdType getAdType() {
        switch (this.type) {
            case 0:
                return this.adType;
            case 1:
                return this.adType;
            case 2:
                return this.adType;
            default:
                return this.adType;
        }
    }

    public VivoAdTypeFactory(AppServices appServices) {
        this.type = 3;
        s.f(appServices, "appServices");
        this.appServices = appServices;
        this.adType = AdType.BANNER;
    }
}
