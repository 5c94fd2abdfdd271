package ads.inventory

import adconfig.PlacementConfig
import ads.config.ConsentSource
import app.adprovider.IbaSetting
import app.ads.loader.AppServices

/**
 * The inventory adapters' interest-based-ads (IBA) steps for an ad network: asked before a load
 * when bidding is on, and read back for the adapter filters.
 */
object ConfigApi {
    /**
     * Asks the network for interest-based ads before it loads. No file shows what it does.
     */
    @JvmStatic
    fun prepareIba(adNetwork: String, testMode: Boolean, appServices: AppServices) {
    }

    /**
     * What was asked of the network; as [prepareIba] asks nothing, not set.
     */
    @JvmStatic
    fun resolveIba(adNetwork: String): IbaSetting = IbaSetting.IBA_NOT_SET

    /**
     * The placement the network is initialized and loaded for. No file shows how the placement is
     * built; it carries the id it is given.
     */
    @JvmStatic
    fun createPlacement(adNetwork: String, testMode: Boolean, consent: ConsentSource): PlacementConfig =
        PlacementConfig(adNetwork)
}

/** [ConfigApi.prepareIba] under the name the RTB and interstitial adapters call. */
internal fun registerConfig(adNetwork: String, testMode: Boolean, appServices: AppServices) =
    ConfigApi.prepareIba(adNetwork, testMode, appServices)

/** [ConfigApi.resolveIba] under the name the RTB and interstitial adapters call. */
internal fun getIbaSetting(adNetwork: String): IbaSetting = ConfigApi.resolveIba(adNetwork)

/** [ConfigApi.createPlacement] under the name the RTB and interstitial adapters call. */
internal fun getPlacementConfig(adNetwork: String, testMode: Boolean, consent: ConsentSource): PlacementConfig =
    ConfigApi.createPlacement(adNetwork, testMode, consent)
