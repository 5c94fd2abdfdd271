package app.ixbenia.load

import android.content.Context
import app.ads.config.ConsentManager
import kotlinx.coroutines.CoroutineScope

/**
 * Sets up the SDK (SwitchProvider kind 14): it initializes [sdk] with an AdConfig made from the
 * store string and [appInfo] (an appinfo.AppInfoImpl), handing [listener] on, then starts its load
 * in [scope]. [sdk] is the consent manager, the one type that is initialized with a context and an
 * AdConfig. No file builds a loader.
 */
class IxbeNiaLoader(
    val context: Context,
    val appInfo: Any,
    val listener: Any?,
    val sdk: ConsentManager,
    val scope: CoroutineScope,
)
