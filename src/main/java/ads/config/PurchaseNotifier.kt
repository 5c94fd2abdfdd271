package ads.config

import app.backend.BackendEvent

/**
 * Sends backend events (sendToBe, with the ReportName/ReportState/ReportSend continuations) for
 * the ads; ReporterFactory builds it and EventLogger holds it. Only the type and sendToBe's signature
 * are written so far: the sending and its constructor are still missing (its registry is ConfigLoader), so ReporterFactory, the Report*
 * continuations and ads.verify.EventCollector stay out of the build.
 */
class PurchaseNotifier {
    /**
     * Sends [event] with [params] to the back end. No file shows how it is sent.
     */
    suspend fun sendToBe(event: BackendEvent, params: Map<String, Any>) {
    }
}
