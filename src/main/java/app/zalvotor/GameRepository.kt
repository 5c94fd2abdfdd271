/*
 * Fetches a page by URL through ApiService and waits for the call on the given network dispatcher,
 * ignoring the result.
 */
package app.zalvotor

import app.lanvitec.LanviTecLogger
import heartbeat.HeartbeatCallback
import app.network.ApiException
import app.network.NetworkDispatcher
import app.network.awaitResult
import javax.inject.Provider

class GameRepository(
    private val api: Provider<*>,
    private val dispatcher: NetworkDispatcher
) {
    suspend fun loadGame(url: String){
        try {
            // The provider is queried on every call and its value is cast to ApiService.
            val data = api.get() as ApiService
            val call = data.fetchPage(url)
            val result = awaitResult(call, dispatcher, Unit::class.java, HeartbeatCallback(26))
            val log = LanviTecLogger.WSC_INSTALL_LOG
        }
        catch (e:ApiException){
            val log = LanviTecLogger.WSC_INSTALL_LOG
        }
    }
}
