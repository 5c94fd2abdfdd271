package app.notify

import android.net.Uri
import app.tracking.enqueueGetRequestWithAgent
import app.tracking.httpClient
import heartbeat.HeartbeatCallback

/**
 * Fires ad-notification tracker URLs.
 */
class NotificationTracker {

    /**
     * For each notification in [list], expand its tracker URLs with
     * `c` (reason name), `cI` (creativeId), and `aD` (auctionData if present),
     * plus `rI` (loadId) on LOAD or `sI` + optional `eCP` on MISS, and
     * enqueues a GET request for each resulting URL.
     *
     * [sessionId] overwrites [AdNotification.sessionId] on each notification.
     * [cpm] overwrites [AdNotification.cpm] on each notification.
     * [loadId] overwrites [AdNotification.loadId] on each notification.
     *
     * Returns null when [list] is null or empty.
     */
    fun invokeNotification(
        notificationReason: NotificationReason,
        list: List<AdNotification>?,
        sessionId: String? = null,
        cpm: Double? = null,
        loadId: String? = null
    ): Unit? {
        // Null or empty input returns null; any other list returns Unit, even if no request gets
        // queued.
        val notifications = list ?.takeIf { it.isNotEmpty() } ?: return null
        notifications.forEach { notification ->

            loadId ?. let {
                notification.loadId = it
            }

            sessionId ?. let {
                notification.sessionId = it
            }

            cpm ?. let {
                notification.cpm = it.toDouble()
            }


            val trackingUrls = notification.notificationUrls ?: listOf()
            val creativeId = notification.creativeId
            // Without a creativeId or any tracking URL, this notification produces no requests and
            // is skipped.
            val out: List<String>? =
                if ((trackingUrls.isEmpty()) || creativeId == null) null else trackingUrls.map { urlTemplate ->
                    val builder = Uri.parse(urlTemplate).buildUpon()
                        builder
                            .appendQueryParameter("c", notificationReason.name)
                            .appendQueryParameter("cI", creativeId)
                            .apply {
                                // aD is appended only for non-empty auctionData.
                                notification.auctionData.takeUnless { it.isNullOrEmpty() }?.also {
                                    appendQueryParameter("aD", it)
                                }
                            }
                            .apply {
                                // Only LOAD and MISS add reason-specific parameters; other reasons
                                // send just c, cI and optional aD.
                                when (notificationReason) {
                                    NotificationReason.LOAD -> appendQueryParameter("rI", notification.loadId)
                                    NotificationReason.MISS -> {
                                        appendQueryParameter("sI", notification.sessionId)
                                        // eCP is sent only for positive cpm, e.g. cpm 1.5 gives
                                        // eCP=1.5; zero or negative is omitted.
                                        notification.cpm?.takeIf { it > 0 }?.also {
                                            appendQueryParameter("eCP", notification.cpm.toString())
                                        }
                                    }

                                     else -> {

                                     }
                                }
                            }
                            .build()
                            .toString()
                }

            // Returns from this lambda only, so the remaining notifications are still processed.
            val urls = out ?.takeIf { it.isNotEmpty() } ?: return@forEach

            // One GET per URL; outcomes surface only through the heartbeat callbacks.
            urls.forEach { url ->
                httpClient.enqueueGetRequestWithAgent(
                    url = url,
                    userAgent = notification.userAgent,
                    // HeartbeatCallback is a (Any?) -> Any? whose cases 15 and 16 return Unit.
                    onSuccess = HeartbeatCallback(15) as (String) -> Unit,
                    onFailure = HeartbeatCallback(16) as (Exception) -> Unit,
                )
            }

        }
        return Unit
    }

    companion object TrackingDefaults
}
