package app.util

import android.content.Context
import com.ixtenix.talkingginger.TalkingGingerApplication

/**
 * The application's context, for code that has none of its own.
 */
object ContextHolder {
    val context: Context
        get() = TalkingGingerApplication.instance
}
