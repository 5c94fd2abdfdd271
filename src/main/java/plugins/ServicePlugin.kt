package plugins

import android.content.Context
import loading.Loadable

/**
 * A service plug-in that the component loads with the application context; at most one is present.
 */
interface ServicePlugin : Loadable<Context>
