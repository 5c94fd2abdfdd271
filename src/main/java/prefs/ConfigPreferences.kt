package prefs

import android.content.Context
import android.content.SharedPreferences
import com.ixtenix.talkingginger.TalkingGingerApplication

/**
 * The preferences that cache values of the remote config (e.g. "iBANU") between launches: the
 * application's default preferences, through the application's wrapper.
 */
object ConfigPreferences {
    @JvmStatic
    val preferences: SharedPreferences
        get() {
            val app = TalkingGingerApplication.instance
            return app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        }
}
