package ads.config

/**
 * Sends backend events (sendToBe, with the ReportName/ReportState/ReportSend continuations) for
 * the ads; ReporterFactory builds it and EventLogger holds it. Only the type is written so far: the
 * sending and its constructor are still missing (its registry is ConfigLoader), so ReporterFactory, the Report*
 * continuations and ads.verify.EventCollector stay out of the build.
 */
class PurchaseNotifier
