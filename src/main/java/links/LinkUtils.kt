package links

import android.content.Intent
import android.net.Uri
import app.fullscreen.IntentUtils
import app.util.ContextHolder

/**
 * Checks on links before they are opened.
 */
object LinkUtils {
    /**
     * Whether some installed app can take the link: an empty or missing link cannot be opened. The
     * game wall's click step opens an offer's action link only then, and its click link otherwise
     * (as z0_2 does for a cross-promotion offer).
     */
    @JvmStatic
    fun canOpen(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        return IntentUtils.canHandle(ContextHolder.context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
