package request

import android.content.Intent
import android.os.Build
import android.os.Parcelable

/** The parcelable extra [key] of type [T], read with the typed call where the API has it (33). */
inline fun <reified T : Parcelable> Intent.parcelableExtra(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(key) as T?
    }
