/*
 * Runs AbstractAdSelector.selectAd over lists of fake processors, with a selector whose
 * chooseResult has a result only once enough processors have run. Each Step records name:attempt
 * in ran and returns a fixed state. The analytics logger captures events, so the tests can check
 * the started, finished and start-failed events and their parameters. The shared ran list links
 * the two sides: the selector reads its size to decide when there is a result. A test that selects
 * twice therefore clears it in between.
 */
package ads.mediation

import adfilter.AdapterFilterContext
import ads.AdLoadParams
import ads.AdLoader
import ads.config.AdapterProxyRegistry
import ads.config.AdsEnvironmentInfo
import ads.config.ComplianceRepository
import ads.config.EventLogger
import ads.config.PersistenceService
import ads.verify.AdLoadStatus
import ads.verify.TaskExecutorService
import android.app.Activity
import app.adcache.AdUnitQueue
import app.adprovider.AdProvider
import app.ads.loader.AppServices
import app.ads.settings.AdSettings
import app.analytics.AnalyticsLogger
import app.analytics2.AnalyticsEvent
import app.buildinfo.EnvironmentInfo
import app.buildinfo.InstalledAppsProvider
import app.notify.NotificationTracker
import app.processor.ProcessorWrapper
import app.selection.InterruptedResult
import app.selection.SelectionResult
import app.tracking.AdEventTracker
import compliance.CompliancePlugin
import com.ixtenix.inventory.api.core.AdUnits
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The mediation run: processors run in order until the selection has a result, which decides the status and the logged events. */
@RunWith(RobolectricTestRunner::class)
class AbstractAdSelectorTest {
    /**
     * Every event the EventLogger passes to analytics, in order.
     */
    private val logged = ArrayList<AnalyticsEvent>()
    /**
     * Appended by Step.execute and read by Selector.chooseResult, so it both records the run and
     * decides when the selection has its result.
     */
    private val ran = ArrayList<String>()
    private lateinit var services: AppServices

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Before
    fun setUp() {
        val analytics = object : AnalyticsLogger {
            override fun logEvent(event: AnalyticsEvent) { logged.add(event) }
            override fun getFlag(name: String): Boolean? = null
        }
        services = AppServices(
            none<PersistenceService>(),
            ComplianceRepository(CompliancePlugin(RuntimeEnvironment.getApplication())),
            EventLogger(null, analytics, null),
            AdapterProxyRegistry(),
            AdsEnvironmentInfo(none<EnvironmentInfo>(), InstalledAppsProvider { emptyList() }, AdSettings(true, true, false, false, emptyList(), emptyList())),
            none<TaskExecutorService>(),
        )
    }

    /**
     * The wrapped AdProvider takes the step's name as its id, and the wrapper is built for the
     * default interstitial unit; the first test expects the provider's adUnits to be that unit.
     */
    private inner class Step(val name: String, val state: Int) :
        ProcessorWrapper(AdUnits.DEFAULT_INTERSTITIAL, object : AdProvider(name, "Test", false, 5, null, services, none<TaskExecutorService>(), AdEventTracker(services), 1.0) {
            override fun prepare() {}
            override fun showAd(activity: Activity) {}
            override fun buildAdInfo() = AdapterFilterContext()
        }) {
        var released = false
        override fun getType() = 1
        // Records the call, so the tests can tell which returned states release their processor.
        override fun release() { released = true }
        override fun execute(selector: AdLoadParams, loader: AdLoader, activity: Activity, attempt: Int,
                             tokens: LinkedHashMap<String, Any>, arg5: Any?, arg6: Any?, arg7: Any?): Int {
            ran.add("$name:$attempt")
            return state
        }
    }

    /** Has its result once [after] processors ran. */
    private inner class Selector(val after: Int, val result: SelectionResult) :
        AbstractAdSelector(null, 1, null, NotificationTracker()) {
        /**
         * This name is expected as param2 of the finished event.
         */
        override fun settings() = SelectorSettings("test-selector")
        /**
         * A one-element list once ran holds at least after entries, null before that; with after 0
         * the result is there before any processor runs.
         */
        override fun chooseResult(selector: AdLoadParams, configs: List<Any>?) = if (ran.size >= after) arrayListOf(result) else null
    }

    /**
     * Builds a fresh activity and loader for each selection, and copies the steps into a new
     * ArrayList with an empty queue.
     */
    private fun select(selector: AbstractAdSelector, steps: List<Step>): AdLoadStatus {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val loader = AdLoader(AdUnits.DEFAULT_INTERSTITIAL, 0L, null, AtomicBoolean())
        return selector.selectAd(activity, null, null, null, ArrayList(steps), AdUnitQueue(null, false), services, loader)
    }

    @Test
    fun processorsRunInOrderUntilTheSelectionHasAResult() {
        // Selector(2) has its result once two steps ran: a returns 5, b returns 2, and c is never
        // reached.
        val skipped = Step("a", 5); val done = Step("b", 2); val never = Step("c", 2)
        // The result reports filled, which the test expects as FINISHED_FILL.
        val status = select(Selector(2, SelectionResult { true }), listOf(skipped, done, never))

        assertEquals(AdLoadStatus.FINISHED_FILL, status)
        // State 5 is not counted as an attempt; state 2 releases its processor.
        assertEquals(listOf("a:0", "b:0"), ran)
        assertFalse(skipped.released)
        assertTrue(done.released)
        assertEquals(AdUnits.DEFAULT_INTERSTITIAL, (done.adapter as AdProvider).adUnits)
        assertEquals(listOf("ad-selector-started", "ad-selector-finished"), logged.map { it.eventId })
        assertEquals("finished-fill", logged[1].param5)
        assertEquals("test-selector", logged[1].param2)
    }

    @Test
    fun statusFollowsTheFirstResultAndNoProcessorsMeansNoAdapters() {
        // A result that isn't filled gives FINISHED_NO_FILL.
        assertEquals(AdLoadStatus.FINISHED_NO_FILL, select(Selector(1, SelectionResult { false }), listOf(Step("a", 2))))
        // Cleared, so the next Selector(1) waits for one fresh step instead of seeing the earlier
        // run.
        ran.clear()
        // The status is expected to be FINISHED_INTERRUPTED even though isFilled is false.
        val interrupted = object : InterruptedResult { override fun isFilled() = false }
        assertEquals(AdLoadStatus.FINISHED_INTERRUPTED, select(Selector(1, interrupted), listOf(Step("a", 2))))

        logged.clear()
        // With no processors the selection ends as NO_ADAPTERS and logs a single start-failed
        // event instead of started and finished.
        assertEquals(AdLoadStatus.NO_ADAPTERS, select(Selector(0, SelectionResult { true }), emptyList()))
        assertEquals("ad-selector-start-failed", logged.single().eventId)
        assertEquals("no-adapters", logged.single().param5)
    }
}
