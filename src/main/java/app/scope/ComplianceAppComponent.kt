package app.scope

import advertising.AdvertisingIdInfoManager
import android.content.Context
import app.compliance.webapp.ComplianceUpdater
import app.compliance.webapp.ComplianceWebAppUpdater
import app.compliance.webapp.GlobalVendorListUpdater
import app.compliance.webapp.PreferenceStore
import app.service.HttpMethod
import com.a11.compliance.api.service.networking.NetworkingService
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.withContext
import app.analytics.AnalyticsLogger
import app.buildinfo.EnvironmentInfoImpl
import app.compliance.CheckerFactory
import app.compliance.EvaluatorSelectorProvider
import app.compliance.state.PreferenceValue
import app.compliance2.SubjectContext
import app.config.Compliance
import app.di.Provider as ScopeDispatcherProvider
import app.json.JsonParser2
import collection.ComplianceDataCollectorRequest
import com.a11.compliance.api.data.PreferencesRepository
import com.a11.compliance.core.analytics.ComplianceMode
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesDataProvider
import compliancemodules.ComplianceModule
import di.FelisComponentImpl
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import persistence.PersistenceDataController
import persistence.PersistenceDataControllerImpl
import preferences.DefaultPreferenceCollectorController
import preferences.PreferenceCollectorController
import preferences.PreferenceCollectorListener
import preferences.PreferenceListener
import preferencesettings.PreferenceCollectorPresenter
import repository.PreferencesRepositoryImpl

/**
 * The compliance module's component, built once per process on the Felis app component
 * (ComplianceAppComponentHolder keeps it). It hands the consent manager and the state controller
 * their scope, dispatcher, preferences, stored data, checker factory and advertising id manager;
 * each of those is made once, on first use.
 */
class ComplianceAppComponent(
    val appComponent: FelisComponentImpl,
    val compliance: Compliance,
    val preferenceListener: PreferenceListener,
    /** The state controller as the listener of preference collections. */
    val complianceListener: PreferenceCollectorListener,
    val settingsRepository: PreferenceValue,
    val subjectContext: SubjectContext?,
) {
    /** The default dispatcher of the app component. */
    val dispatcherProvider: Provider<CoroutineDispatcher> = appComponent.defaultDispatcherProvider

    /** One scope for the component, as DispatcherScopeProvider makes it. */
    val scopeProvider: Provider<CoroutineScope> = single {
        DispatcherScopeProvider(ScopeDispatcherProvider { dispatcherProvider.get() }).get()
    }

    val jsonParserProvider: Provider<JsonParser2> = appComponent.jsonParserProvider

    /**
     * The module's private preferences, in the compliance mode that the last state from the server
     * named (kept there under "O7Compliance_ComplianceMode"); protected until one has.
     */
    val sharedPreferencesProvider: Provider<SharedPreferencesDataProvider> = single {
        val mode = appComponent.context.getSharedPreferences(SharedPreferencesDataProvider.PRIVATE_PREFERENCES, Context.MODE_PRIVATE)
            .getString("O7Compliance_ComplianceMode", null)
        SharedPreferencesDataProvider(appComponent.context, ComplianceMode.entries.firstOrNull { it.name == mode } ?: ComplianceMode.PROTECTED)
    }

    /** The compliance server's requests: a GET answers the response body's stream. */
    val networkingService: NetworkingService = object : NetworkingService {
        override suspend fun fetch(method: HttpMethod, url: String, query: String?, headers: Map<String, String>, extras: Map<String, String>, body: String?): Any? =
            withContext(appComponent.ioDispatcherProvider.get()) {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = method.name
                    if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                        throw IOException("HTTP ${connection.responseCode} for $url")
                    }
                    connection.inputStream.use { it.readBytes() }.inputStream()
                } finally {
                    connection.disconnect()
                }
            }
    }

    /** The parts of the compliance data that a state update renews: the vendor list and the web bundle. */
    val updaters: List<ComplianceUpdater> by lazy {
        listOf(
            GlobalVendorListUpdater(analyticsProvider.get(), appComponent.context, networkingService, sharedPreferencesProvider.get(),
                persistenceDataControllerProvider.get(), jsonParserProvider.get(), appComponent.ioDispatcherProvider.get()),
            ComplianceWebAppUpdater(appComponent.context, analyticsProvider.get(), jsonParserProvider.get(), networkingService,
                sharedPreferencesProvider.get(), persistenceDataControllerProvider.get(), object : PreferenceStore {
                override fun get() = appComponent.context.filesDir
            }),
        )
    }

    val persistenceDataControllerProvider: Provider<PersistenceDataController> = single {
        PersistenceDataControllerImpl()
    }

    /** The advertising id through the app's own provider (the environment info's). */
    val advertisingIdInfoManagerProvider: Provider<AdvertisingIdInfoManager> = single {
        AdvertisingIdInfoManager((appComponent.getEnvironmentInfo() as EnvironmentInfoImpl).getAdvertisingIdProvider())
            .apply { config = AdvertisingIdInfoManager.Config(settingsRepository) }
    }

    /** A new EvaluatorSelector on each get, over the settings repository this component was built with. */
    val checkerFactoryProvider: Provider<CheckerFactory> = EvaluatorSelectorProvider(
        dagger.internal.InstanceFactory.create(settingsRepository) as dagger.internal.InstanceFactory<*>,
        dagger.internal.Provider { persistenceDataControllerProvider.get() },
        advertisingIdInfoManagerProvider,
        sharedPreferencesProvider,
    ).let { factory -> Provider { factory.get() as CheckerFactory } }

    /** The subject's preferences, read through the checker factory above. */
    val preferencesProvider: Provider<PreferencesRepository> = single {
        PreferencesRepositoryImpl(checkerFactoryProvider.get())
    }

    val complianceProvider: Provider<Compliance> = Provider { compliance }

    /** The app's analytics logger, as the compliance updaters take it. */
    val analyticsProvider: Provider<AnalyticsLogger> = Provider { appComponent.getAnalyticsLogger() }

    private val collectorController by lazy { DefaultPreferenceCollectorController(this) }

    /** One preference collector controller for the component. */
    fun preferenceCollectorController(): PreferenceCollectorController = collectorController

    /** A new presenter for each page shown. */
    fun preferenceCollectorPresenter(): PreferenceCollectorPresenter = PreferenceCollectorPresenter()

    /** A new request for each preference collection. */
    fun complianceDataCollectorRequestBuilder(): ComplianceDataCollectorRequest = ComplianceDataCollectorRequest()

    /**
     * The preference request handler's event handler, dispatcher and three compliance modules: no
     * file reads a member of any of them, so each is a plain memberless object, one per component.
     */
    val eventHandlerProvider: Provider<Any> = single { Any() }

    val primaryModuleProvider: Provider<ComplianceModule?> = single { object : ComplianceModule {} }

    val secondaryModuleProvider: Provider<ComplianceModule?> = single { object : ComplianceModule {} }

    val tertiaryModuleProvider: Provider<ComplianceModule?> = single { object : ComplianceModule {} }

    val requestDispatcherProvider: Provider<Any> = single { Any() }

    private fun <T> single(create: () -> T): Provider<T> {
        val value by lazy(create)
        return Provider { value }
    }
}
