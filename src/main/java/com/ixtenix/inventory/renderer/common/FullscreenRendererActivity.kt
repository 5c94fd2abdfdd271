package com.ixtenix.inventory.renderer.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import compat.setDisplayCutoutShortEdges
import app.fullscreen.CloseButtonClickListener
import app.fullscreen.FullscreenViewModel
import app.fullscreen.FullscreenWindowUtils
import app.fullscreen.MessageQueue
import app.fullscreen.ToggleAdAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nativead.ViewAdRenderer
import util.putError
import vast.VastFullscreenRenderer
import app.mraid.FullscreenAdPresenter
import java.lang.ref.WeakReference
import kotlin.time.Duration

/**
 * Fullscreen host for the renderer of an [AdTag] handed over through [newInstance].
 * The renderer is chosen by the kind of the [AdTag] and kept in the view model.
 */
class FullscreenRendererActivity : ComponentActivity() {

    companion object {
        // Ad tags waiting for their activity, keyed by the id carried in the intent
        private val adTags = LinkedHashMap<Int, AdTag>()

        @SuppressLint("StaticFieldLeak")
        @JvmField
        var activityRef: WeakReference<FullscreenRendererActivity>? = null

        /**
         * Starts a new [FullscreenRendererActivity] for the given [AdTag].
         *
         * The [AdTag] is kept in a static map under its hash code, which the launched
         * [FullscreenRendererActivity] receives through its [android.content.Intent],
         * and [receiver] is attached to the ad tag's settings.
         *
         * @param parent Hosting [Activity] that starts the fullscreen Activity.
         * @param adTag Ad tag to be presented by the new instance.
         * @param receiver [MessageQueue] for receiving lifecycle / error events from the ad.
         */
        fun newInstance(
            parent: Activity,
            adTag: AdTag,
            receiver: MessageQueue = MessageQueue(),
        ) {
            // Set before the activity starts, because its tracker is read lazily from these
            // settings.
            adTag.settings.messageQueue = receiver

            // The hash code identifies the ad tag in the intent
            val adTagId = adTag.hashCode()
            val intent =
                Intent(parent, FullscreenRendererActivity::class.java)
                    .putExtra("ad_tag_id", adTagId)

            // onCreate removes this entry, so each ad tag is handed to one activity only once.
            adTags[adTagId] = adTag

            parent.startActivity(intent)
        }
    }

    val viewModel: FullscreenViewModel by viewModels()

    private val tracker: MessageQueue by lazy {
        // Falls back to a new queue when there is no ad tag, so the null-tag error below can still
        // be sent.
        viewModel.rendererSettings?.settings?.messageQueue ?: MessageQueue()
    }
    // Both are looked up in the ad's layout, so they stay null until its content view is set.
    val closeButton: AppCompatImageView? by lazy { findViewById(2131428120) }
    private val container: LinearLayout? by lazy { findViewById(2131428121) }

    // Android 9+: apply the display cutout mode only while the ad is paused.
    private fun applyCutoutMode(window: Window?) {
        val paused = viewModel.isPaused
        // Does nothing below Android 9 or while the ad is not paused.
        if (!paused || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window?.attributes?.apply { setDisplayCutoutShortEdges(this) }
    }

    // Shows the close button with the given skip action once the optional delay has passed.
    @JvmName("startAdFlow")
    fun startAdFlow(closeButtonDelay: Duration?, onVisible: (() -> Unit)?): Job {
        return lifecycleScope.launch {
            // A null delay shows the close button at once.
            if (closeButtonDelay != null) delay(closeButtonDelay)
            showCloseButtonWithSkipAction(onVisible)
        }
    }

    private fun showCloseButtonWithSkipAction(onSkip: (() -> Unit)?): Job {
        // Runs on the main thread because it changes views.
        return lifecycleScope.launch(Dispatchers.Main) {
            // Back is handled only once the close button is up.
            viewModel.isCloseVisible = true
            closeButton?.let {
                it.bringToFront()
                it.visibility = View.VISIBLE
                it.setOnClickListener(CloseButtonClickListener(onSkip, this@FullscreenRendererActivity, it))
            }
        }
    }

    /**
     * Shows an exit confirmation dialog over the ad and pauses the ad.
     * The "Exit" button finishes the activity.
     */
    fun showExitDialog(context: Context, onVisible: () -> Unit) {
        val builder = AlertDialog.Builder(ContextThemeWrapper(context, 2132083173))
        builder.setTitle(context.getString(2132017914))
        builder.setMessage(context.getString(2132017911))
        builder.setCancelable(false)
        builder.setNegativeButton(
            context.getString(2132017913)
        ) { dialog, _ ->
            startAdFlow(null, onVisible)
            dialog.dismiss()
        }

        builder.setPositiveButton(
            context.getString(2132017912)
        ) { dialog, _ ->
            dialog.dismiss()
            finish()
        }

        // Keep the dialog unfocusable while showing it, then hide the system bars again
        val dialog = builder.create()
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        dialog.show()
        dialog.window?.let {
            val controller = WindowCompat.getInsetsController(it, it.decorView)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
        // Cleared once the bars are hidden, so the dialog's buttons take input again.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        // This also pauses the ad through onPause unless the activity is finishing.
        this.onPause()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-apply the cutout mode and the window layout after a configuration change.
        applyCutoutMode(window)
        FullscreenWindowUtils.applyEdgeToEdge(window, container)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Make the activity draw edge-to-edge so the ad can paint under system bars.
        // Call early so decor flags are applied before setContentView.
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        // -1 stands in when the extra is missing; removing it then finds nothing unless a tag
        // hashed to -1.
        val adTagId = intent.getIntExtra("ad_tag_id", -1)
        val adTag = adTags.remove(adTagId)

        // A recreated activity finds no entry and keeps the state already held by the view model.
        if (adTag != null) {
            // Loaded and finished count only when explicitly true.
            viewModel.isLoaded = adTag.settings?.loaded == true
            viewModel.isFinished = adTag.settings?.finished == true
            // A missing paused value counts as paused.
            viewModel.isPaused = adTag.settings?.paused != false
            viewModel.rendererSettings = adTag
        }

        val tag = viewModel.rendererSettings
        // Without an ad tag, an error goes to the tracker and the activity closes before any
        // content is set.
        if (tag == null) {
            val bundle = Bundle()
            bundle.putError("-1", "Ad tag is null.")
            tracker.send(3, bundle)
            finish()
            return
        }

        // Held weakly so this static field does not keep a destroyed activity alive.
        activityRef = WeakReference(this@FullscreenRendererActivity)

        // The orientation is left unchanged when the settings give none.
        tag.settings.orientation?.let {
            requestedOrientation = it
        }

        // Web and Html share one presenter, and both they and Vast toggle the ad through the view
        // model. Native finishes the activity instead.
        viewModel.ad =
            when (tag) {
                is AdTag.Renderer, is AdTag.Html ->
                    FullscreenAdPresenter(
                        tag, lifecycleScope, this, ToggleAdAction(this, 5)
                    )

                is AdTag.Vast ->
                    VastFullscreenRenderer(
                        tag.ad, tracker,
                        this, tag.settings
                    ) { viewModel.toggleAd() }

                is AdTag.Native -> ViewAdRenderer(
                    tag.view, this
                ) { finish() }
            }
        // The renderer's view becomes the content before the ad is started.
        setContentView(viewModel.ad.getState())

        // Applied once the layout is set, since the insets pad its container.
        window?.let {
            FullscreenWindowUtils.applyEdgeToEdge(it, container)
            applyCutoutMode(it)
        }

        viewModel.ad.start()
    }

    @Suppress("DEPRECATION")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the close button is hidden, back is swallowed.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed unless a branch below hands it on to the default behaviour.
            if (viewModel.isCloseVisible) {
                // A loaded and ready ad is toggled, and then back goes on to the default handling.
                if (viewModel.isLoaded && viewModel.ad.isReady()) {
                    viewModel.toggleAd()
                    super.onKeyDown(keyCode, event)
                } else if (viewModel.ad.asksBeforeClosing() && viewModel.isFinished) {
                    // A finished ad that asks before closing has the user asked before leaving.
                    showExitDialog(this) { finish() }
                    true
                } else if (!viewModel.ad.asksBeforeClosing() && !viewModel.ad.isReady()) {
                    // An ad that neither asks before closing nor is ready closes itself, and back is
                    // consumed.
                    viewModel.ad.close()
                    true
                } else {
                    // Any other state reports event 6, then passes back on.
                    tracker.send(6, null)
                    super.onKeyDown(keyCode, event)
                }
            } else true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Nothing is forwarded to the ad once the activity is finishing.
        if (isFinishing) return
        viewModel.ad.onPause()
    }

    public override fun onResume() {
        super.onResume()
        // The ad is attached again on every resume.
        viewModel.ad.attach(this)
    }
}
