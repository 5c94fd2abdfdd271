/*
 * Links an ad displayer to the ads config. When the displayer is an InterstitialAdapter, the
 * constructor reads the inventory config through the adapter's persistence service and registers
 * the adapter's adCallback on it once; any other displayer is only stored.
 */
package app.ads.interstitial2;

import adcore.FrameRenderer;

import ads.config.AdsConfigStore;

import ads.mediation.AdDisplayer;

import com.ixtenix.inventory.navidad.o7.config.InventoryConfig;

import kotlin.ReplaceWith;

public final class InterstitialConfigBinder {
    public final InterstitialAdapter interstitialAdapter;
    public final AdDisplayer ad;
    public final FrameRenderer callbacks;

    public InterstitialConfigBinder(AdDisplayer adapterHolder, FrameRenderer callbacks) {
        this.ad = adapterHolder;
        this.callbacks = callbacks;
        this.interstitialAdapter = adapterHolder instanceof InterstitialAdapter ? (InterstitialAdapter) adapterHolder : null;

        if (interstitialAdapter != null) {
            // The cast throws ClassCastException if the persistence service is not an
            // AdsConfigStore.
            AdsConfigStore adsConfigStore = (AdsConfigStore) interstitialAdapter.appServices.persistenceService;
            InventoryConfig inventoryConfig = adsConfigStore.getConfig();
            // With no config at construction time nothing is registered, and this class never
            // tries again.
            if (inventoryConfig != null) inventoryConfig.addCallback(interstitialAdapter.adCallback);
        }
    }

    @kotlin.Deprecated(message = "Legacy support. Remove usage wherever  possible.", replaceWith = @ReplaceWith(expression = "isEnabled()", imports = {}))
    public static void getEnabled$annotations() {
    }
}
