/*
 * Runs a share panel for a recorded video. canActivate inflates the panel into a container, binds
 * its views, builds an ACTION_SEND intent for video/mp4, adds a button for each allowed share
 * target, then pauses the main activity and registers listeners. Button touches lead to shareTo or
 * saveToGallery. These check storage permission and store a pending action if it is missing;
 * otherwise they call startSharing, which shows the progress view and runs a ShareTask on a new
 * thread. handleBack closes the innermost open layer first, and onDeactivate undoes canActivate's
 * registrations and clears the per-session fields.
 */
package app.sharing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.viewbinding.ViewBindings

import app.billing2.BillingTaskRunner
import app.coroutines.isChinaGeneral
import app.event.EventListener
import app.game.config.GameConfigLoader
import app.gui.BannerHeightListener
import app.gui.BannerLocation
import app.http.ProxyAdapter
import app.insets.ActivityComponents
import app.insets.SafeArea
import app.interstitial.DispatchLambda
import app.popup.ThreadGuard
import app.ui.binding2.PanelBinding
import app.ui.binding2.ProgressContentBinding
import app.ui.binding2.ScrollContentBinding
import app.ui.window.WindowUtils
import com.ixtenix.talkingfriends.FriendsBaseActivity
import com.ixtenix.talkingfriends.gui.O7ImageButton
import com.ixtenix.talkingfriends.gui.O7ProgressBar
import com.ixtenix.talkingfriends.gui.view.sharinglist.SharingListObject
import com.ixtenix.talkingginger.TalkingGingerApplication
import cutout.ObstructionTracker
import dialog.TransitionState
import felis.di.ServiceLocator
import renderer.AnimationRenderer
import renderer.TaskThread
import app.prefs.PreferencesHelper
import x2.f_2 as ContinuationUtils
import java.util.LinkedList
import java.util.Locale

/**
 * Abstract share panel for a recorded video. canActivate builds the views and registers listeners,
 * and onDeactivate undoes both. Fields nulled in onDeactivate stay null until the next successful
 * canActivate, so the `!!` uses in between would throw.
 */
abstract class VideoSharePanel(
    @JvmField
    val activity: Activity,
    val isLandscape: Boolean,
    val bannerLocation: BannerLocation,
) : TransitionState(0), EventListener, BannerHeightListener, DefaultLifecycleObserver {

    /**
     * Assigned in canActivate before the banner listener is added, so applySafeArea only runs once
     * it is set.
     */
    lateinit var binding: PanelBinding
    /**
     * Created lazily by startSharing and not cleared in onDeactivate, so one ProxyAdapter is
     * reused across sessions.
     */
    var shareHandler: ProxyAdapter? = null
    /**
     * Rebuilt on each canActivate and also used as the query for matching share activities.
     */
    lateinit var shareIntent: Intent
    lateinit var videoTargets: LinkedList<*>
    @JvmField
    var videoUri: Uri? = null
    @JvmField
    var videoFilePath: String? = null
    @JvmField
    var shareListener: ShareListener? = null
    @JvmField
    var shareTask: BillingTaskRunner? = null
    /**
     * Counts only buttons placed in landscape two-row mode; its parity picks the row, and
     * canActivate resets it to 0.
     */
    var buttonCount = 0
    var bannerAdapter: AdTouchHandler? = null
    @JvmField
    var activePanel: TransitionState? = null
    @JvmField
    var thumbnailHolder: ProgressWidget? = null
    var galleryOption: BuyInterface? = null
    var recordAction: AppInfo? = null
    /** The review flag under the name the renderer reads (AnimationRenderer.drawFrames). */
    @JvmField
    var skipReview = false
    var suppressReview: Boolean
        get() = skipReview
        set(value) { skipReview = value }
    /**
     * Set when a storage permission request is made; onEvent consumes it once to skip a single
     * review prompt.
     */
    var permissionRequested = false
    /**
     * The first element is 1 for a deferred shareTo, with Pair(target, info) as payload, or 2 for
     * a deferred saveToGallery, with null.
     */
    var pendingAction: Pair<Int, Any?>? = null
    /**
     * Only written here, by handleBack, which sets it to true.
     */
    var backHandled = false
    /**
     * Reset to false at the start of every startSharing.
     */
    @JvmField
    var shareCancelled = false
    @JvmField
    val mainActivity: FriendsBaseActivity = TalkingGingerApplication.activity
    val packageManager: PackageManager = activity.packageManager
    /**
     * Started in canActivate; its job is cancelled and cleared in onDeactivate.
     */
    val obstructionTracker = ObstructionTracker(ActivityComponents.getController(mainActivity), mainActivity, DispatchLambda(this, 12))
    var rootView: View? = null

    override fun onDeactivate() {
        // Mirrors the addObserver at the start of canActivate.
        TalkingGingerApplication.activity.lifecycle.removeObserver(this)
        (rootView as View).visibility = View.GONE
        // The stopped flag makes this run at most once across onDeactivate and handleBack. The
        // reader is flagged, then stopped through a newly started TaskThread instead of inline.
        if (!ContinuationUtils.stopped) {
            ContinuationUtils.stopped = true
            if (ContinuationUtils.current != null) {
                val readerThread = AnimationRenderer.getInstance().listenerThread.recorder.reader
                if (readerThread != null) {
                    readerThread.stopped = true
                    TaskThread(readerThread, true).start()
                }
            }
        }

        // Hides any open soft keyboard for the panel's window before the teardown continues.
        val root = rootView as View
        (activity.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(root.windowToken, 0)

        // This needs a bannerAdapter from a completed canActivate, so onDeactivate must not run
        // after it returned false.
        val adapter = bannerAdapter!!
        // The adapter's panel is cast back to this type, and softResume and unregister go to that
        // owner's mainActivity.
        val owner = adapter.panel as VideoSharePanel
        // softResume pairs with the softPause in canActivate.
        owner.mainActivity.softResume()
        owner.mainActivity.unregisterViewHandler(adapter)

        // The container must exist in the activity layout; the !! throws if the lookup fails.
        val switcherRoot = activity.findViewById<ViewGroup>(2131428444)!!

        (rootView as View).setOnTouchListener(null)
        // Clearing the touch listeners drops the TouchListener objects that hold this panel.
        switcherRoot.setOnTouchListener(null)
        binding.closeButton.setOnTouchListener(null)
        binding.content.titleText.setOnTouchListener(null)

        // The panel view is only looked up and removed when the container still has children.
        if (switcherRoot.childCount > 0) {
            val panelView = activity.findViewById<View>(2131428326)
            if (panelView != null) {
                switcherRoot.removeView(panelView)
            }
        }

        rootView = null
        thumbnailHolder = null
        galleryOption = null
        recordAction = null
        activePanel = null
        shareListener = null
        shareTask = null
        bannerAdapter = null
        pendingAction = null
        val app = mainActivity
        // Removal uses the same id, -1, and the same bus as the registration in canActivate.
        app.eventBus.removeListener(-1, this)
        val tracker = obstructionTracker
        tracker.job?.cancel()
        tracker.job = null
        app.bannerAd.listeners.remove(this)
    }

    /**
     * Returns false without building anything when the container already has a child. The
     * lifecycle observer is added before that check, so a false return leaves it registered.
     */
    override fun canActivate(): Boolean {
        TalkingGingerApplication.activity.lifecycle.addObserver(this)
        val container = activity.findViewById<ViewGroup>(2131428444)!!

        if (container.childCount > 0) return false

        val parent = activity.findViewById<ViewGroup>(2131428444)
        // inflate with a non-null parent attaches the layout and returns that parent, so rootView
        // is the container itself, and the cast to RelativeLayout later applies to it.
        val view = activity.layoutInflater.inflate(2131624209, parent)
        rootView = view

        // Each requireChild throws a NullPointerException naming the missing resource, so a layout
        // without a view fails here instead of later.
        val closeButton = requireChild<ImageView>(view, 2131428310)
        val contentView = requireChild<View>(view, 2131428317)
        val titleText = requireChild<TextView>(contentView, 2131428311)
        val firstRow = requireChild<LinearLayout>(contentView, 2131428312)
        val secondRow = requireChild<LinearLayout>(contentView, 2131428313)
        val thirdRow = requireChild<LinearLayout>(contentView, 2131428314)
        val scrollView = requireChild<ScrollView>(contentView, 2131428315)
        val contentLayout = requireChild<LinearLayout>(contentView, 2131428319)
        val progressView = requireChild<View>(contentView, 2131428321)
        // These three lookups are not kept; they only make a missing view fail early.
        requireChild<ImageView>(progressView, 2131428154)
        requireChild<ProgressBar>(progressView, 2131428155)
        requireChild<TextView>(progressView, 2131428156)
        val progressPreviewImage = requireChild<ImageView>(progressView, 2131428320)
        val o7PanelProgressBar = requireChild<O7ProgressBar>(progressView, 2131428322)
        val progressBarText = requireChild<TextView>(progressView, 2131428323)
        val progressContentBinding = ProgressContentBinding(
            progressView as RelativeLayout,
            progressPreviewImage,
            o7PanelProgressBar,
            progressBarText
        )
        val footerView = requireChild<View>(contentView, 2131428324)
        requireChild<TextView>(footerView, 2131428327)
        val footerText = requireChild<TextView>(contentView, 2131428325)
        val content = ScrollContentBinding(
            contentView as RelativeLayout,
            titleText,
            firstRow,
            secondRow,
            thirdRow,
            scrollView,
            contentLayout,
            progressContentBinding,
            footerText
        )
        // This child is optional. Whether it is null decides whether applySafeArea adjusts margins
        // and padding.
        val extra = ViewBindings.findChildViewById<RelativeLayout>(view, 2131428318)
        binding = PanelBinding(view as RelativeLayout, closeButton, content, extra)

        val app = mainActivity
        app.bannerAd.listeners.add(this)
        obstructionTracker.start()
        // Applies the current safe area once now; later banner height changes reapply it through
        // onBannerHeightChange.
        applySafeArea(ActivityComponents.getController(app).safeArea.value)

        val footer = binding.content.footerText
        footer.text = footer.text.toString().uppercase(Locale.getDefault())

        // In landscape on a screen that isSmallScreen rejects, the first row turns horizontal and
        // the two extra rows are shown, which is where addShareButton then places buttons.
        if (isLandscape && !isSmallScreen()) {
            binding.content.firstRow.orientation = LinearLayout.HORIZONTAL
            binding.content.secondRow.visibility = View.VISIBLE
            binding.content.thirdRow.visibility = View.VISIBLE
        }

        // These helpers take this panel and are nulled again in onDeactivate.
        thumbnailHolder = ProgressWidget(this, binding)
        galleryOption = BuyInterface(this)
        recordAction = AppInfo(this)

        videoTargets = SharingListObject.getVideoListFromGridDataOrUseFallback(
            PreferencesHelper.getPreferences(activity.applicationContext)
        )
        shareListener = ShareListener(this, activity)

        val subject = GameConfigLoader.getSharingText("video", "MAILSUBJECT")
        val defaultText = GameConfigLoader.getSharingText("video", "default")
        // The same subject and default text go into several extras so that different receiving
        // apps find them.
        shareIntent = Intent("android.intent.action.SEND")
        shareIntent.putExtra("android.intent.extra.SUBJECT", subject)
        shareIntent.putExtra("android.intent.extra.TITLE", defaultText)
        shareIntent.putExtra("android.intent.extra.TEXT", defaultText)
        shareIntent.putExtra("sms_body", defaultText)
        shareIntent.type = "video/mp4"
        shareIntent.addFlags(524288)

        buttonCount = 0
        // The integer passed to TouchListener selects its action: 0 for close, 1 for the title, 2
        // for the gallery button below.
        binding.closeButton.setOnTouchListener(TouchListener(this, 0))

        val title = binding.content.titleText
        title.text = title.text.toString().uppercase(Locale.getDefault())
        binding.content.titleText.setOnTouchListener(TouchListener(this, 1))

        // The sharing check is the consent settings' default lookup.
        val sharingCheck = ServiceLocator.getCacheManager().getConsentSettings().getDefaultConfig()
        // Keeps the listed targets that match resolved activities. Each key is a Pair whose first
        // element is the target name, and its value is a ResolveInfo or null.
        val targets = SharingListObject.filterByIntentsList(
            videoTargets,
            packageManager.queryIntentActivities(shareIntent, 0)
        )
        for (pair in targets.keys) {
            val first = pair.first as String
            // With the sharing check false, only the GALLERY entry gets past this point.
            if (!sharingCheck.value && !first.equals("GALLERY", ignoreCase = true)) {
                continue
            }
            // Outside the listed packages, nothing is offered in China
            if (isChinaGeneral(activity) && !SharingListObject.CN_SHARING_PACKAGES.asList().contains(first)) {
                continue
            }
            val info = targets[pair]
            var button: O7ImageButton? = null
            // An entry without a ResolveInfo gets a button only when it is GALLERY; any other such
            // entry is skipped.
            if (info == null) {
                if ((pair.first as String).equals("GALLERY", ignoreCase = true)) {
                    val galleryListener = TouchListener(this, 2)
                    button = View.inflate(activity, 2131624210, null) as O7ImageButton
                    button.setLabelAndIcon(2132017948, 2131231383)
                    button.setOnTouchListener(galleryListener)
                }
                if (button != null) {
                    addShareButton(button)
                }
                continue
            }
            val targetListener = ShareTargetListener(this, pair, info)
            val targetButton = View.inflate(activity, 2131624210, null) as O7ImageButton
            // The button is cleared first, then given the target app's label and icon from the
            // package manager.
            targetButton.setLabelAndIcon(0, 0)
            targetButton.setOnTouchListener(targetListener)
            val label = info.loadLabel(packageManager)
            val icon = info.loadIcon(packageManager)
            targetButton.text = label
            // The icon takes its bounds from the button background so it lines up with it.
            icon.bounds = ThreadGuard.getBounds(targetButton.background)
            targetButton.setCompoundDrawables(icon, null, null, null)
            addShareButton(targetButton)
        }

        // The adapter is created before showing, because registration and the handled reset below
        // read it through bannerAdapter.
        bannerAdapter = AdTouchHandler(this)
        // Any sub-panel from an earlier session is closed before the main content is shown.
        activePanel?.deactivate()
        showContent()
        (rootView as View).visibility = View.VISIBLE
        container.visibility = View.VISIBLE
        val adapter = bannerAdapter!!
        val owner = adapter.panel as VideoSharePanel
        owner.mainActivity.registerViewHandler(owner.bannerAdapter)
        adapter.handled = false
        // Pairs with softResume in onDeactivate.
        app.softPause()
        // This listener is removed in onDeactivate with the same id, -1.
        app.eventBus.addListener(-1, this)
        return true
    }

    // Looks up a required child view, failing like generated view bindings do
    private fun <T : View> requireChild(parent: View, id: Int): T {
        return ViewBindings.findChildViewById<T>(parent, id)
            ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
    }

    /**
     * Replaces the background with a bitmap copy of it, then places the button. In two-row mode,
     * buttons 0, 1 and 2 go to the second, third and second rows; otherwise every button goes into
     * the first row.
     */
    fun addShareButton(button: O7ImageButton) {
        val bitmap = ThreadGuard.toBitmap(button.background)
        button.setBackgroundDrawable(BitmapDrawable(activity.resources, bitmap))
        if (isLandscape && !isSmallScreen()) {
            if (buttonCount % 2 == 0) {
                binding.content.secondRow.addView(button)
            } else {
                binding.content.thirdRow.addView(button)
            }
            buttonCount++
        } else {
            binding.content.firstRow.addView(button)
        }
    }

    /**
     * Adds the banner height to the top for ordinal 0 or to the bottom for ordinal 1. For example,
     * safe top 40, banner height 100 and ordinal 0 give a top of 140. Horizontal padding uses the
     * larger side inset on both sides (left 30, right 0 gives 30 each). Bottom padding uses the
     * raw safe inset, without the banner height. Nothing changes when the optional extra view
     * exists.
     */
    fun applySafeArea(safeArea: SafeArea?) {
        val bannerHeight = mainActivity.bannerAd.getBannerHeight()
        var top = safeArea?.top ?: 0
        var bottom = safeArea?.bottom ?: 0
        when (bannerLocation.ordinal) {
            0 -> top += bannerHeight
            1 -> bottom += bannerHeight
        }

        val panelBinding = binding
        if (panelBinding.extra == null) {
            val layoutParams = panelBinding.closeButton.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(safeArea?.left ?: 0, top, safeArea?.right ?: 0, bottom)
            binding.closeButton.layoutParams = layoutParams
            val max = Math.max(safeArea?.left ?: 0, safeArea?.right ?: 0)
            binding.content.rootLayout.setPadding(max, top, max, safeArea?.bottom ?: 0)
        }
    }

    /**
     * Shows the progress holder with a fixed progress text and sets the icon from the target or
     * from activePanel. It hides the content, marks the video source busy, then starts a ShareTask
     * on a new thread.
     */
    fun startSharing(info: ResolveInfo?) {
        shareCancelled = false
        if (shareHandler == null) {
            shareHandler = ProxyAdapter(this, 15)
        }
        thumbnailHolder!!.tryActivate()
        thumbnailHolder!!.binding.content.progressContentBinding.o7PanelProgressBar.setProgressText(2132017951)
        if (info != null) {
            val bitmap = ThreadGuard.toBitmap(info.loadIcon(packageManager))
            val width = bitmap.width
            val height = bitmap.height
            val context: Context = activity
            // The target side is half the drawable's intrinsic height when the boolean resource is
            // true, and the full height otherwise.
            val drawableHeight: Float =
                if (context.resources.getBoolean(2131034145)) {
                    (context.resources.getDrawable(context.resources.getIdentifier(context.getString(2132017949), "drawable", context.packageName)).intrinsicHeight / 2).toFloat()
                } else {
                    context.resources.getDrawable(context.resources.getIdentifier(context.getString(2132017949), "drawable", context.packageName)).intrinsicHeight.toFloat()
                }
            // Both axes scale to the same target, so the icon ends up square. For example, a
            // 192x96 icon with a target of 96 gets scales 0.5 and 1.0, giving 96x96.
            val scaleX = drawableHeight / width
            val scaleY = drawableHeight / height
            val matrix = Matrix()
            matrix.postScale(scaleX, scaleY)
            val scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
            thumbnailHolder!!.iconView.setImageDrawable(BitmapDrawable(context.resources, scaledBitmap))
        } else {
            val holder = thumbnailHolder!!
            // Needs activePanel to be set; saveToGallery sets it to galleryOption before calling
            // here with null.
            val imageRes = activePanel!!.iconRes
            holder.iconView.setImageResource(imageRes)
        }

        binding.content.contentLayout.visibility = View.GONE
        // The busy flag is set before the share thread starts, so the thread sees it from its
        // first step.
        AnimationRenderer.getInstance().engine.videoSource.busy = true
        Thread(ShareTask(this, 1)).start()
    }

    /**
     * Returns true when the back press is not consumed, which is when the panel is inactive.
     * Otherwise it closes one layer per call and returns false: first the progress holder, then an
     * active sub-panel, then the panel itself.
     */
    fun handleBack(): Boolean {
        if (!active) return true

        WindowUtils.applyToActivity(activity, activity.window.decorView)
        backHandled = true

        if (!ContinuationUtils.stopped) {
            ContinuationUtils.stopped = true
            if (ContinuationUtils.current != null) {
                val readerThread = AnimationRenderer.getInstance().listenerThread.recorder.reader
                if (readerThread != null) {
                    readerThread.stopped = true
                    TaskThread(readerThread, true).start()
                }
            }
        }

        val holder = thumbnailHolder!!
        // An open progress view is closed before anything else, and the content list comes back.
        if (holder.active) {
            holder.deactivate()
            showContent()
            return false
        }

        val panel = activePanel
        if (panel != null && panel.active) {
            val root = rootView as View
            (activity.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(root.windowToken, 0)
            activePanel!!.deactivate()
            showContent()
            return false
        }

        if (active) {
            deactivate()
            return false
        }
        return true
    }

    /**
     * Without storage permission it requests it and stores the call as pending action 1. shareTask
     * is assigned before the consent check, so a blocked non-gallery target keeps it set without
     * sharing.
     */
    fun shareTo(target: String, info: ResolveInfo?) {
        val hasPermissions = ThreadGuard.hasPermissions(activity)
        if (!hasPermissions) {
            mainActivity.friendsPermissions.requestStoragePermission()
            permissionRequested = true
            pendingAction = Pair<Int, Any?>(1, Pair(target, info))
            return
        }

        val text = GameConfigLoader.getSharingText("video", target)
        shareTask = BillingTaskRunner(this, target, text, info, 4)
        if (!target.equals("GALLERY", ignoreCase = true)) {
            if (!ServiceLocator.getCacheManager().getConsentSettings().getDefaultConfig().value) {
                return
            }
        }

        startSharing(info)
    }

    /**
     * Clears shareTask first, so a later flow does not treat this as a pending target share.
     * Without permission it stores pending action 2.
     */
    fun saveToGallery() {
        shareTask = null
        if (!ThreadGuard.hasPermissions(activity)) {
            mainActivity.friendsPermissions.requestStoragePermission()
            permissionRequested = true
            pendingAction = Pair<Int, Any?>(2, null)
            return
        }

        activePanel = galleryOption
        // The lookup can give null for a missing GALLERY entry, and that null is passed on to the
        // callback.
        val platform = SharingListObject.getSharingPlatformsDictionary()["GALLERY"] as String?
        mainActivity.onShareRecordedVideoCallback(platform)
        startSharing(null)
    }

    /**
     * Scrolls back to the top before showing the list, so a reopened panel starts at its first
     * row.
     */
    fun showContent() {
        binding.content.scrollView.scrollTo(0, 0)
        binding.content.contentLayout.visibility = View.VISIBLE
        binding.content.contentLayout.requestLayout()
        WindowUtils.applyToActivity(activity, activity.window.decorView)
    }

    /**
     * Any banner height change recomputes all insets from the controller's current safe area.
     */
    final override fun onBannerHeightChange(height: Int) {
        applySafeArea(ActivityComponents.getController(mainActivity).safeArea.value)
    }

    /**
     * Only event -1 is handled. If suppressReview is set, it is cleared and no review is shown;
     * otherwise a pending permissionRequested is cleared instead. Only when neither flag is set is
     * the in-app review shown.
     */
    final override fun onEvent(eventId: Int, data: Any?) {
        if (eventId == -1) {
            if (!suppressReview) {
                if (!permissionRequested) {
                    mainActivity.friendsInAppReview.showReview()
                } else {
                    permissionRequested = false
                }
            } else {
                suppressReview = false
            }
        }
    }

    /**
     * Returns true when the low four bits of screenLayout are 1. When they are 2, it returns true
     * only for density up to 1.5, so 1.5 gives true and 2.0 gives false. Any other value gives
     * false.
     */
    fun isSmallScreen(): Boolean {
        val context: Context = activity
        val screenSize = context.resources.configuration.screenLayout and 0xf
        if (screenSize == 1) {
            return true
        }
        if ((context.resources.configuration.screenLayout and 0xf) == 2) {
            return context.resources.displayMetrics.density <= 1.5
        }
        return false
    }
}
