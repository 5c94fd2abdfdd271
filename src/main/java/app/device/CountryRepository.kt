package app.device

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The country the user chose, kept in the app's preferences. Callers read and write it on
 * [dispatcher].
 */
class CountryRepository(
	private val prefs: SharedPreferences,
	val dispatcher: CoroutineDispatcher,
) {
	/** Null until a country has been chosen. */
	fun getCountry(): String? = prefs.getString(KEY_COUNTRY, null)

	fun setCountry(country: String) {
		prefs.edit().putString(KEY_COUNTRY, country).apply()
	}

	private companion object {
		const val KEY_COUNTRY = "country"
	}
}
