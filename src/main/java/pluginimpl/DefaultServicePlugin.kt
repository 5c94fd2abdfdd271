package pluginimpl

import android.content.Context
import plugins.ServicePlugin

/**
 * The app's own service plug-in: it keeps the application context it is loaded with.
 */
class DefaultServicePlugin : ServicePlugin {

    var context: Context? = null
        private set

    override fun load(arg: Context) {
        context = arg.applicationContext
    }
}
