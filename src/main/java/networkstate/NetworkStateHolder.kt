package networkstate

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Keeps whether a network is up, as the network callbacks last reported it; [isNetworkAvailable]
 * asks the system.
 */
class NetworkStateHolder(private val context: Context) {
    @Volatile
    var lastReportedAvailable: Boolean = false
        private set

    fun isNetworkAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) } ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun onNetworkAvailable() {
        lastReportedAvailable = true
    }

    fun onNetworkLost() {
        lastReportedAvailable = false
    }
}
