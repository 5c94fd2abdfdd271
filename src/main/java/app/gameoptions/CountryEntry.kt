package app.gameoptions

/** One entry of the country list: the shown name and its country code. */
data class CountryEntry(val name: String, val code: String)
