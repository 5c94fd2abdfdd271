/*
 * Adapts many different flows to one FlowCollector class: the integer type fixed at construction
 * picks a branch in emit. Each branch casts target to the class that branch expects and casts the
 * value to its payload, so a mismatched target, type and value pair fails with a
 * ClassCastException on the first emission. Most branches forward the value to a single method on
 * the target. Some branches suspend the collector until the work finishes, while others launch
 * that work elsewhere and return at once. The file-level suppression is what allows the internal
 * kotlinx NULL symbol to be used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads.verify

import ads.config.PurchaseNotifier
import app.analytics.AnalyticsEventSink
import app.analytics.SettingsHolder
import app.analytics.SettingsHolderAlt
import app.analytics.SettingsUpdate
import app.analytics.dispatch.AnalyticsDispatcher
import app.antiaddiction.AntiAddictionObserver
import app.backend.BackendEvent
import app.consent.delegate.AntiAddictionStatus
import app.consent.delegate.LoaderService
import app.analytics2.AnalyticsEvent
import app.events.forward.EventForwarder
import app.http.MultiPurposeHelper
import app.http.ProxyAdapter
import app.insets.InsetsController
import app.insets.SafeArea
import app.interstitial.DispatchLambda
import app.loading.LoadingScreenController
import app.logging.FileLogger
import app.obstructions.BaseDataFragment
import app.obstructions.DataResult
import app.obstructions.DataViewModel
import app.reports.EventRegistry
import app.sync.SyncResult
import app.tracking.EventTracker
import app.triggers.EventTrigger
import com.ixtenix.felis.ui.webview.WebViewFragment
import cutout.ObstructionTracker
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.launch

/**
 * Hands each collected value to [target]; [type] selects how the value is handled.
 */
class EventCollector(private val target: Any, private val type: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val task = value as Runnable
                val bRef = target as AsyncTaskQueue
                // Awaiting the async task suspends collection until the runnable finishes, and any
                // exception it throws surfaces from await in the collecting coroutine.
                bRef.scope.async {
                    task.run()
                }.await()
            }
            1 -> {
                val event = value as AnalyticsEvent
                val adapter = target as EventForwarder
                val cloned = MultiPurposeHelper(event, 20)
                val tracker = adapter.tracker as EventTracker
                val proxyAdapterRef = tracker.proxy as ProxyAdapter
                var prefCollection: String? = null

                // Only the compliance "pref-collection-completed" event with non-null data
                // notifies the sink and attaches that data. The same event with null data still
                // produces a SyncResult carrying null.
                val syncResult = if (event.groupId == "compliance" && event.eventId == "pref-collection-completed") {
                    val data = event.data
                    if (data != null) {
                        val analyticsApi = proxyAdapterRef.delegate as AnalyticsEventSink
                        analyticsApi.onPreferencesCollected()
                        prefCollection = data
                    }
                    SyncResult(cloned, prefCollection)
                } else {
                    SyncResult(cloned, null)
                }
                val finalAnalytics = tracker.sink as AnalyticsEventSink
                finalAnalytics.send(syncResult)
            }
            2 -> {
                val tuple = value as Pair<*, *>
                val eventName = tuple.first as String
                // The second element may be any Number; an Int 5 becomes 5L.
                val eventId = (tuple.second as Number).toLong()
                val registry = target as EventRegistry
                registry.sendReport(eventName, eventId)
            }
            3 -> {
                val timeSpentWatching = (value as Number).toFloat()
                val eventSink = target as DispatchLambda
                eventSink.invoke(timeSpentWatching)
            }
            4 -> {
                val provider = value as AntiAddictionStatus?
                if (provider == AntiAddictionStatus.BLOCKED) {
                    val componentLoader = target as AntiAddictionObserver
                    val strategy = componentLoader.antiAddiction as LoaderService
                    val activity = componentLoader.activity
                    strategy.onFragmentAttached(activity)
                }
            }
            5 -> {
                val safeArea = value as SafeArea
                val subscriber = target as BaseDataFragment<*, *>
                subscriber.handleEvent(safeArea)
            }
            6 -> {
                val bRef = target as DataViewModel<*, Any?>
                val resultDataViewModel = bRef.resultData
                // Every value, null included, is wrapped in a DataResult and replaces the current
                // resultData value.
                resultDataViewModel.value = DataResult(value)
            }
            7 -> {
                val tuple = value as Pair<*, *>
                val aEvent = tuple.first as BackendEvent
                // This cast is unchecked, so the map's key and value types are not verified here.
                val params = tuple.second as Map<String, Any>
                val notifier = target as PurchaseNotifier
                notifier.sendToBe(aEvent, params)
            }
            8 -> {
                val action = target as suspend (Any?) -> Unit
                // The collector stays suspended until the action returns.
                action.invoke(value)
            }
            9 -> {
                val itemList = target as MutableCollection<Any?>
                // Every emitted value is appended, nulls included.
                itemList.add(value)
            }
            10 -> {
                val bRef = target as ProducerScope<Any>
                // The producer channel holds non-null elements, so null is replaced by the NULL
                // marker. The send call suspends while the channel has no room, which pauses the
                // upstream flow.
                val screenInfo = value ?: NULL
                val topicsEvent = screenInfo
                bRef.channel.send(topicsEvent)
            }
            11 -> {
                (value as Number).toInt()
                val bRef = target as InsetsController
                // Each emission makes the controller collect obstructions again.
                bRef.collectObstructions()
            }
            12 -> {
                val safeArea = value as SafeArea
                val obstructionTracker = target as ObstructionTracker
                obstructionTracker.callback?.invoke(safeArea)
            }
            13 -> {
                val analyticsEventSettings = value as SettingsUpdate
                val analyticsEventSink = target as AnalyticsEventSink
                val analyticsSink = analyticsEventSink.listener
                // Without a listener the update is dropped, and SettingsUpdate subtypes other than
                // these two are ignored as well.
                if (analyticsSink != null) {
                    when (analyticsEventSettings) {
                        is SettingsHolder -> {
                            val analyticsEvent = analyticsEventSettings.event
                            analyticsSink as AnalyticsDispatcher
                            // The handler is launched on the dispatcher's own scope, so emit
                            // returns without waiting for it.
                            analyticsSink.singleScope.launch {
                                analyticsSink.onSettingsEvent(analyticsEvent)
                            }
                        }

                        is SettingsHolderAlt -> {
                            val analyticsEvent = analyticsEventSettings.event
                            analyticsSink as AnalyticsDispatcher
                            analyticsSink.singleScope.launch {
                                analyticsSink.onAltSettingsEvent(analyticsEvent)
                            }
                        }
                    }
                }
            }
            14 -> {
                val safeArea = value as SafeArea
                val fragmentReference = target as WebViewFragment
                val webView = fragmentReference.fragmentBinding.webView
                // The web view is padded by the safe area insets, which keeps its content clear of
                // cutouts.
                webView.setPadding(
                    safeArea.left,
                    safeArea.top,
                    safeArea.right,
                    safeArea.bottom
                )
            }
            15 -> {
                val elapsed = (value as Number).toFloat()
                val loadingCtrl: LoadingScreenController = target as LoadingScreenController
                // Progress accumulates across emissions. From 0.3 with 0.2 elapsed, it shows 0.45,
                // because the displayed value is 90 percent of the total. From 0.6 with 0.5
                // elapsed, it reaches 1.1 and cancels the loading scope's children with no further
                // update.
                loadingCtrl.progress += elapsed
                if (loadingCtrl.progress >= 1f) {
                    loadingCtrl.loadingScreenScope.coroutineContext.cancelChildren()
                } else {
                    loadingCtrl.updateProgress(loadingCtrl.progress * 0.9f)
                }
            }
            16 -> {
                val tuple = value as Pair<*, *>
                val timeStamp: Long = (tuple.first as Number).toLong()
                val eventMessage : String = tuple.second as String
                val logger = target as FileLogger
                logger.writeLog(timeStamp, eventMessage)
            }
            else -> {
                // Any type not matched above, including a negative one, lands here and expects a
                // Number timestamp.
                val eventTime = (value as Number).toLong()
                val trigger = target as EventTrigger
                trigger.triggerEvent(eventTime)
            }
        }
    }
}
