package heartbeat

import app.ads.config.ConsentManager
import app.buildinfo.EnvironmentInfo
import app.buildinfo.EnvironmentInfoImpl
import app.network.ApiException
import app.network.TaskRunner
import app.network.awaitResult
import app.remoteconfig.AppConfig
import com.ixtenix.felis.core.networking.CommonQueryParamsProvider
import dagger.Lazy
import logging.category.HeartbeatCategory

class HeartbeatRequester(
    val api: Lazy<HeartbeatApi>,
    val config: AppConfig,
    val compliance: ConsentManager,
    val commonQueryParamsProvider: CommonQueryParamsProvider,
    val environmentInfo: EnvironmentInfo,
    val httpClient: TaskRunner
) {
    suspend fun sendRequest() {
        val storeInfo = config.getStoreInfo()
        val reportingId = storeInfo?.reportingId
        // The cast requires the EnvironmentInfoImpl implementation; the consent manager is passed
        // along when the advertising id is fetched.
        val advertisingId = (environmentInfo as EnvironmentInfoImpl).advertisingIdProvider.getAdvertisingId(compliance)?.id
        val commonParams = commonQueryParamsProvider.generateSignatureParams(HeartbeatCategory)
        val queryMap = commonParams.toMutableMap()
        // Only ApiException is swallowed; other failures, including cancellation, reach the
        // caller.
        try {
            api.get().sendHeartbeat(reportingId, advertisingId, queryMap)
                .awaitResult(httpClient, Unit::class.java, HeartbeatCallback(0))
        } catch (e: ApiException) {
            // A failed heartbeat is ignored
        }
    }
}
