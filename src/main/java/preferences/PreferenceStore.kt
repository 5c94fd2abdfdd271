package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's own shared preferences file, "FelisCore" (the file that the version migration also
 * writes).
 */
class PreferenceStore(private val context: Context) {

    val preferences: SharedPreferences
        get() = getPreferences(context)

    companion object {
        private const val FILE_NAME = "FelisCore"

        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }
}
