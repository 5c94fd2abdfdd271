package ads.inventory

import ads.verify.TaskExecutorService
import app.ads.api.ShowableAd
import app.ads.loader.AppServices
import app.navidad.filter.AdapterFilter
import app.tracking.AdEventTracker
import com.ixtenix.inventory.navidad.o7.config.AdAdapterConfig

/**
 * The rewarded adapter: loads and shows its full-page ad as [InterstitialAd] does, with the same
 * inputs; where the reward goes no file shows.
 */
internal class RewardedAdapter(
    config: AdAdapterConfig,
    biddingEnabled: Boolean,
    priority: Int?,
    filters: List<AdapterFilter>,
    appServices: AppServices,
    taskExecutorService: TaskExecutorService,
    eventTracker: AdEventTracker,
    proxy: ShowableAd
) : InterstitialAd(config, biddingEnabled, priority, filters, appServices, taskExecutorService, eventTracker, proxy)
