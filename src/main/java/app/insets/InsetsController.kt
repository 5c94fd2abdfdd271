/*
 * Keeps a per-side safe area and an obstruction list current for an activity, recomputing when
 * window insets, orientation or the reported display rect change. onApplyWindowInsets and
 * onChanged filter out repeats and then call collectObstructions. That method runs under a mutex
 * on the injected dispatcher, reads obstructions for the current orientation and publishes a new
 * SafeArea through safeArea only when the list differs from the last one. Below API 28 it also
 * keeps a display listener running while obstructions exist. applyCutoutMode separately opts the
 * window into short-edges cutout mode.
 */
package app.insets

import ads.verify.EventCollector
import ads.verify.ViewCompatHelper
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.Observer
import androidx.lifecycle.repeatOnLifecycle
import app.holder.DisplayUtils
import app.orientation2.Orientation2
import app.remoteconfig.AppConfig
import cutout.BottomSafeAreaFunction
import cutout.CutoutInsets
import cutout.DisplayObserver
import cutout.DisplaySafeAreas
import cutout.LeftSafeAreaFunction
import cutout.RightSafeAreaFunction
import cutout.TopSafeAreaFunction
import display.cutout.CutoutSafeAreaResolver
import display.cutout.WindowManagerObstructions
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import window.WindowMetricsUtils
import core.CoreUtils
import display.cutout.getObstructions
import screen.DisplayInfo
import screen.DisplayRect

/**
 * Serves as the insets listener for a view and as an observer of DisplayInfo; the observer part
 * does nothing until collectObstructions has run once, because attached starts false.
 */
class InsetsController(private val activity: ComponentActivity, private val lifecycleScope: LifecycleCoroutineScope, private val dispatcher: CoroutineDispatcher, private val androidApiObstructionsProvider: CutoutSafeAreaResolver, private val obstructionsProvider: WindowManagerObstructions, val appConfig: AppConfig) : InsetsObserver, View.OnApplyWindowInsetsListener, Observer<DisplayInfo?> {

    /** The activity, whose lifecycle bounds the display-info observation. */
    val lifecycleOwner: LifecycleOwner
        get() = activity

    /**
     * Last display rect seen by onChanged; starting at null means a null DisplayInfo or a null
     * rect is treated as no change.
     */
    private var displayState: DisplayRect? = null
    /**
     * Orientation from the last insets pass that triggered a recompute; null until the first one.
     */
    private var lastOrientation: Orientation2? = null

    /**
     * Set to true on the first collectObstructions run and never cleared, which enables onChanged
     * from then on.
     */
    private val attached = AtomicBoolean(false)

    /**
     * Serializes collectObstructions runs so the comparison, the publishing and the handling of
     * updateJob do not interleave.
     */
    private val mutex = Mutex()
    /**
     * Starts with every side at 0, which is what observers see until a non-empty obstruction list
     * arrives.
     */
    private val _safeArea = MutableStateFlow(SafeArea(
        top = 0,
        bottom = 0,
        left = 0,
        right = 0
    ))
    override val safeArea: StateFlow<SafeArea> = _safeArea.asStateFlow()
    /**
     * Cutout insets from the last pass that triggered a recompute, compared with equals.
     */
    private var lastInsets: CutoutInsets? = null

    /**
     * Display-listener job, used only below API 28; non-null while one is running.
     */
    private var updateJob: Job? = null

    /**
     * Holds the last obstruction list with its safe area; it is read only in this class, for
     * change detection and for deciding whether the display listener is needed.
     */
    private val _detailedObstructions = MutableStateFlow(DetailedObstructions(safeArea = _safeArea.value, obstructionAreas = emptyList()))

    fun collectObstructions() {
        lifecycleScope.launch(dispatcher) {
            mutex.withLock {
                attached.set(true)
                val orientation = DisplayUtils.getOrientation(activity)
                // A null result from the provider is treated the same as no obstructions.
                val obstructionAreas = obstructionsProvider.getObstructions(activity, orientation) ?: emptyList()

                // Equal lists skip the whole recompute. Example: the first run finds no
                // obstructions, that list equals the initial empty one, and safeArea stays at 0 on
                // every side.
                if (_detailedObstructions.value.obstructionAreas != obstructionAreas) {
                    val windowMetrics = WindowMetricsUtils.getWindowMetrics(activity)
                    val displaySize = WindowMetricsUtils.toDisplaySize(windowMetrics)
                    // Each side comes from the same DisplaySafeAreas call with a side-specific
                    // function, over the same obstruction list, display size and orientation.
                    val safeArea = SafeArea(
                        top = DisplaySafeAreas.findFirstSafeArea(obstructionAreas, displaySize, orientation, TopSafeAreaFunction.INSTANCE),
                        bottom = DisplaySafeAreas.findFirstSafeArea(obstructionAreas, displaySize, orientation, BottomSafeAreaFunction.INSTANCE),
                        left = DisplaySafeAreas.findFirstSafeArea(obstructionAreas, displaySize, orientation, LeftSafeAreaFunction.INSTANCE),
                        right = DisplaySafeAreas.findFirstSafeArea(obstructionAreas, displaySize, orientation, RightSafeAreaFunction.INSTANCE)
                    )
                    val detailedObstructions = DetailedObstructions(safeArea, obstructionAreas)
                    detailedObstructions.toString()
                    var currentValue: SafeArea
                    // Each loop retries until compareAndSet succeeds, so it always ends with the
                    // new value stored; safeArea is published before detailedObstructions.
                    do {
                        currentValue = _safeArea.value
                    } while (!_safeArea.compareAndSet(currentValue, safeArea))
                    var currentState: DetailedObstructions
                    do {
                        currentState = _detailedObstructions.value
                    } while (!_detailedObstructions.compareAndSet(currentState, detailedObstructions))
                }
                // Below API 28 the obstruction list decides whether display changes are watched:
                // an empty list stops the listener, otherwise one is started if none exists.
                if (Build.VERSION.SDK_INT >= 28) {
                    // The display listener is only used below API 28.
                } else if (_detailedObstructions.value.obstructionAreas.isEmpty()) {
                    val job = updateJob
                    job?.cancel()
                    updateJob = null
                } else if (updateJob == null) {
                    // Launched without the injected dispatcher, so it runs on lifecycleScope's
                    // main dispatcher.
                    updateJob = lifecycleScope.launch {
                        // repeatOnLifecycle runs the block each time the activity reaches STARTED
                        // and cancels it when the activity drops below, so the display
                        // registration lives only while started.
                        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            val svc = activity.getSystemService(Context.DISPLAY_SERVICE)
                            val observer = DisplayObserver(displayManager = svc as DisplayManager)
                            // The producer scope is handed to DisplayObserver.observe, so what the
                            // flow emits and when it closes depend on that call.
                            val displayFlow = callbackFlow<Unit> { observer.observe(this) }
                            val collector = EventCollector(
                                target = this@InsetsController,
                                type = 11
                            )
                            displayFlow.collect(collector)
                        }
                    }
                }
            }
        }
    }

    fun applyCutoutMode() {
        // Only API 28 and later get the cutout mode; on older versions the method does nothing.
        if (Build.VERSION.SDK_INT >= 28) {
            // requestWindowFeature must run before the content view is set, so this method belongs
            // early in activity setup.
            activity.requestWindowFeature(1)
            val window = activity.window
            val layoutParams = window.attributes
            ViewCompatHelper.setDisplayCutoutShortEdges(layoutParams)
            // Assigning the attributes back is what makes the window apply the changed cutout
            // mode.
            window.attributes = layoutParams
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // Stored on every call, before the change check, so the resolver always holds the latest
        // insets.
        androidApiObstructionsProvider.windowInsets = insets
        val cutoutInsets = CoreUtils.getCutoutInsets(insets)
        val currentOrientation = DisplayUtils.getOrientation(activity)
        // Orientation is compared by reference and insets by equals; either difference triggers a
        // recompute.
        if (lastInsets != cutoutInsets || lastOrientation !== currentOrientation) {
            activity.lifecycle.currentState.toString()
            lastOrientation.toString()
            currentOrientation.toString()
            lastInsets.toString()
            cutoutInsets.toString()
            // Updated before collectObstructions, so a repeat of the same insets and orientation
            // is ignored even while that run is still pending.
            lastInsets = cutoutInsets
            lastOrientation = currentOrientation
            collectObstructions()
        }
        // Insets are returned unchanged, so they are not consumed here.
        return insets
    }

    override fun onChanged(value: DisplayInfo?) {
        // Ignored until collectObstructions has run once.
        if (!attached.get()) return
        val displayRect = value?.rect
        // Compared with equals against the last rect; a null DisplayInfo counts as a null rect.
        if (displayRect == displayState) return
        displayState = displayRect
        collectObstructions()
    }

}
