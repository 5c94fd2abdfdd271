/*
 * Replays the frames held in the shared AnimationRenderer frameBuffers onto a SurfaceView.
 * onCreate sets up insets and cutout handling, starts an ObstructionTracker and paints a still
 * background from frame 0 and its overlays. onResume attaches the surface and, under the buffers
 * lock, queues a RenderTask unless rendering is already live. onPause paints the newest available
 * frame as the background, then closeAndReset clears the pending task, posts a NoOpTask and
 * finishes the activity. The buffers object is the shared state and lock across these methods.
 */
package com.ixtenix.talkingfriends.activity

import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.animation.FrameRequest
import com.ixtenix.talkingfriends.R
import com.ixtenix.talkingginger.TalkingGingerApplication
import cutout.ObstructionTracker
import frames.FrameProcessingListener
import app.gui.BackgroundVisibilityControl
import app.insets.ActivityComponents
import insets.InsetsConfigQuery
import app.insets.InsetsController
import app.insets.InsetsObserver
import app.interstitial.DispatchLambda
import java.util.LinkedList
import ui.listeners.TouchActionListener
import app.remoteconfig.AdSourceFetcher
import renderer.AnimationRenderer
import renderer.SoundRegistry
import renderer.NoOpTask
import renderer.RenderTask
import renderer.TaskHandler
import app.ui.window.WindowUtils

/**
 * This animation mode serves the purpose of taking the stored data in the
 * [AnimationRenderer] and processing the data back into an animation sequence.
**/
open class AnimationPlayer : FragmentActivity(), BackgroundVisibilityControl {

    /**
     * Assigned first in onCreate and cast to InsetsController in several places, so install must
     * return one or the cast throws.
     */
    private lateinit var presenter: InsetsObserver

    private lateinit var backgroundView: View
    /**
     * Created and started in onCreate; its job is cancelled and cleared in onDestroy.
     */
    private lateinit var coordinator: ObstructionTracker

    /**
     * Closes and notifies the [AnimationRenderer] that the application
     * is stopped, or should be halted for whatever reason.
     */
    fun closeAndReset() {

        val animRend = AnimationRenderer.getInstance()
        val buffers = animRend.frameBuffers
        // Takes the same lock onResume holds while setting pendingTask, so clearing and queuing
        // never interleave.
        synchronized(buffers) {
            buffers.pendingTask = null
        }
        val noTask = NoOpTask()
        // Uses the same priority 90 that onResume gives the RenderTask.
        noTask.priority = 90
        val taskHandler = animRend.secondaryThread.target as TaskHandler

        // Posts the no-op task as message 0 to the renderer's secondary thread handler.
        taskHandler.sendMessage(taskHandler.obtainMessage(0, noTask))

        // Result code 2 is reported to the caller before finishing.
        setResult(2)
        finish()
    }

    /**
     * Control variable for the visibility of the background.
     */
    private var backgroundVisible = false
    override fun isBackgroundVisible(): Boolean {
        return backgroundVisible
    }

    override fun setBackgroundVisible(visibility: Boolean) {
        backgroundVisible = visibility
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
       (presenter as InsetsController).collectObstructions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // presenter is set before super.onCreate, so it is initialized before onAttachedToWindow
        // uses it.
        presenter = ActivityComponents.install(this)
        (presenter as InsetsController).applyCutoutMode()
        super.onCreate(savedInstanceState)

        val view = View.inflate(this, R.layout.animation_player, null)
        setContentView(view)

        backgroundView = findViewById<View>(R.id.animation_player_background)!!

        coordinator = ObstructionTracker(
            presenter,
            this,
            DispatchLambda(this, 5)
        )
        coordinator.start()
        val controller = presenter as InsetsController
        (controller.appConfig as AdSourceFetcher).toLiveData(InsetsConfigQuery(2, null))
            .observe(controller.lifecycleOwner, controller as androidx.lifecycle.Observer<Any?>)
        // The same controller also receives the root view's window insets.
        view.setOnApplyWindowInsetsListener(controller)
        backgroundVisible = true

        // Volume keys adjust the music stream while this activity is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC

        var backgroundTmp: Bitmap? = null
        val buffers = AnimationRenderer.getInstance().frameBuffers
        val requests: MutableList<FrameRequest> = LinkedList<FrameRequest>()
        // The starting background is frame 0 followed by its overlay frames, if any.
        requests.add(buffers.frames[0])
        val extra = buffers.overlayFrames[0]
        if (extra != null) {
            requests.addAll(extra)
        }

        backgroundTmp = TalkingGingerApplication.activity.setupBackground(requests, true)

        // A null bitmap leaves the background image unchanged.
        if (backgroundTmp != null) {
            val image: ImageView = findViewById<ImageView>(R.id.background_image)!!
            image.setImageBitmap(backgroundTmp)
        }

        backgroundView.setOnTouchListener(TouchActionListener(this, 0))
        // Keeps the screen on while the render view is shown.
        findViewById<View>(R.id.animation_player_render_view)!!.setKeepScreenOn(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        val tracker = coordinator
        tracker.job?.cancel()
        tracker.job = null
    }

    override fun onPause() {
        val animRend = AnimationRenderer.getInstance()
        val buffers = animRend.frameBuffers
        var backgroundTmp: Bitmap? = null
        val requests: MutableList<FrameRequest> = LinkedList<FrameRequest>()

        // Walks back from frameIndex, clamped to 0, to the newest non-null frame. For example,
        // with frameIndex 3, frames[3] null and frames[2] set, it uses frames[2] plus
        // overlayFrames[2]. If every frame down to 0 is null, requests stays empty.
        var i = if ((buffers.frameIndex < 0)) 0 else buffers.frameIndex
        while (i >= 0) {
            val re = buffers.frames[i]
            if (re == null) {
                i--
                continue
            }
            requests.add(re)
            val extra = buffers.overlayFrames[i]
            if (extra != null) {
                requests.addAll(extra)
            }

            break
        }

        backgroundTmp = TalkingGingerApplication.activity.setupBackground(requests, true)

        if (backgroundTmp != null) {
            val image: ImageView = findViewById<ImageView>(R.id.background_image)!!
            image.setImageBitmap(backgroundTmp)
        }

        // Runs before super.onPause, so every pause ends the activity with result 2.
        closeAndReset()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        WindowUtils.applyToActivity(this, window.decorView)

        //Attaches the render surface to the animation renderer
        AnimationRenderer.getInstance()
            .attachSurface(findViewById<SurfaceView>(R.id.animation_player_render_view))

        // traverse through all of the saved frames, and play the animation through the animation
        // renderer
        val buffers: SoundRegistry = AnimationRenderer.getInstance().frameBuffers

        //Set the processing listener (Handler)
        //Start playing first frame
        val h = FrameProcessingListener(this, 5)
        synchronized(buffers) {
            val animRend = AnimationRenderer.getInstance()
            // A live listener thread on unstopped buffers means playback is already running, so no
            // second task is queued.
            if (animRend.listenerThread != null && !buffers.stopped) {
                return
            }
            val r = RenderTask(buffers, this, h)
            // Stored so closeAndReset can clear it.
            buffers.pendingTask = r
            r.priority = 90
            buffers.startRendering()
        }
    }
}
