/*
 * Resolves the country by preferring a non-empty saved value and falling back to the remote
 * config's country. Repository reads and writes run on repository.dispatcher.
 */
package app.device

import app.analytics.AnalyticsEventSink
import app.analytics.AnalyticsLogger
import app.remoteconfig.AppConfig
import app.remoteconfig.ConfigEvents
import app.remoteconfig.DefaultAppConfig
import app.remoteconfig.data.EventType
import kotlinx.coroutines.withContext

class CountrySettings(
	private val analytics: AnalyticsLogger,
	private val config: AppConfig,
	private val repository: CountryRepository,
) {
	/**
	 * An empty saved string counts as absent, so "" falls through to the config default.
	 */
	suspend fun getCountry(): String? {
		return getSavedCountry()?.takeIf { it.isNotEmpty() } ?: getDefaultCountry()
	}

	suspend fun getDefaultCountry(): String? {
		return (config as DefaultAppConfig).fetchConfig()?.country
	}

	suspend fun getEnabledLocale(): String? {
		return getSavedCountry()?.takeIf { it.isNotEmpty() } ?: getDefaultCountry()
	}

	suspend fun getSavedCountry(): String? {
		return withContext(repository.dispatcher) { repository.getCountry() }
	}

	/**
	 * Reports enabled when the config fetch yields null.
	 */
	suspend fun getEnabled(): Boolean {
		return (config as DefaultAppConfig).fetchConfig()?.enabled ?: true
	}

	/**
	 * Stores the country first, then logs the selection and posts CountryChange.
	 */
	suspend fun setCountry(country: String) {
		withContext(repository.dispatcher) { repository.setCountry(country) }
		(analytics as AnalyticsEventSink).logEvent(AnalyticsEvent("settings", "country-select", alwaysEnabled = true, param2 = country))
		((config as DefaultAppConfig).events as ConfigEvents).post(EventType.CountryChange)
	}
}
