package com.ixtenix.inventory.navidad

import ads.config.AdProviderService
import ads.config.AdapterProxyRegistry
import ads.config.ConsentSource
import ads.config.PersistenceService
import ads.config.UpdateService
import ads.verify.TaskExecutorService
import android.content.Context
import app.ads.loader.AppServices
import androidx.lifecycle.LiveData
import app.remoteconfig.AppConfig
import bralatro.VivoAdTypeFactory
import json.JsonHolder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import lifecycle.AppLifecycleHolder
import java.beans.PropertyChangeSupport

/**
 * The ad inventory: the ad units' providers and the services they share. Initialization fills
 * every field and then completes initComplete; the loaders wait for it before touching any.
 */
class O7AdsNavidad {
    val initComplete: CompletableDeferred<Unit> = CompletableDeferred()

    lateinit var propertyChangeSupport: PropertyChangeSupport
    lateinit var context: Context

    lateinit var defaultInterstitial: dagger.Lazy<*>
    lateinit var defaultBanner: dagger.Lazy<*>
    lateinit var adjustableBanner: dagger.Lazy<*>
    lateinit var defaultAutoNews: dagger.Lazy<*>
    lateinit var defaultTalbeVio: dagger.Lazy<*>
    lateinit var defaultDreamBubble: dagger.Lazy<*>
    lateinit var defaultRewarded: dagger.Lazy<*>
    lateinit var ttftvMrec: dagger.Lazy<*>
    lateinit var defaultNative: dagger.Lazy<*>
    lateinit var defaultSplash: dagger.Lazy<*>
    lateinit var hotSplash: dagger.Lazy<*>
    lateinit var defaultIxbeNiaGrid: dagger.Lazy<*>

    lateinit var appServices: AppServices
    lateinit var updateService: UpdateService
    lateinit var taskExecutorService: TaskExecutorService
    lateinit var persistenceService: PersistenceService
    lateinit var lifecycleObserver: AppLifecycleHolder
    lateinit var externalTracker: dagger.Lazy<*>
    lateinit var adProviderService: AdProviderService
    lateinit var legislationService: ConsentSource
    lateinit var mainDispatcher: CoroutineDispatcher

    /** The compliance state the ads read (device and consent info). */
    var environmentInfo: Any? = null

    /** The settings the app initialized the ads with. */
    var settings: Any? = null

    /** Initialization's step that registers the ad providers with the services. */
    fun loadNavidadAdProviders(services: AppServices) {
        // The vivo banner's factory takes the services, so it is registered here rather than
        // handed in with the settings' factories.
        (adProviderService as AdapterProxyRegistry).registerAdapterProxy(VivoAdTypeFactory(services))
    }

    /**
     * The ads part of the remote config, again after each load that changes it; the startup block
     * observes it on the main thread.
     */
    var adsConfigChanges: LiveData<Any?>? = null

    /** Initialization's step that follows the Felis config (the app's remote config). */
    fun observeFelisConfigChanges(configProvider: AppConfig) {
        adsConfigChanges = configProvider.liveDataOf { fetch()?.ads }
    }

    /**
     * Keeps the remote config's ads part (the ad units) as the stored ads config, through the
     * update service that saves it to adsConfig.json.
     */
    fun applyAdsConfig(ads: Any?) {
        if (ads == null) {
            return
        }
        val json = JsonHolder.parser().moshi.adapter(Any::class.java).toJson(ads)
        updateService.scope.launch { updateService.update(json.byteInputStream()) }
    }
}
