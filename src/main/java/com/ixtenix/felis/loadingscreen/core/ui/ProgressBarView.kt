/*
 * Shows progress by sliding an image sideways inside a masked frame. The constructor inflates the
 * layout and checks that the image and mask views exist; setProgress then animates the image from
 * the last target position to a new one, so each call continues from where the previous call
 * aimed.
 */
package com.ixtenix.felis.loadingscreen.core.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.FloatRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import animation.ProgressAnimatorListener
import com.ixtenix.felis.loadingscreen.R
import app.ui.binding.ImageItemBinding

internal class ProgressBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ImageItemBinding
    private var animator: ObjectAnimator? = null
    /**
     * Start point of the next animation, as a translationX value; it is replaced by each call's
     * target.
     */
    private var progressX = Int.MAX_VALUE.toFloat()
    private val animatorListener = ProgressAnimatorListener(this, 2)

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_progress_bar, null, false)
        // ID of the first required view that is missing, reported below
        var missingId = R.id.progressImage
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.progressImage)
        if (image != null) {
            missingId = R.id.progressMask
        }
        // missingId names the image if it was absent, otherwise the mask.
        if (image == null || ViewBindings.findChildViewById<ProgressBarMaskView>(view, R.id.progressMask) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        val root = view as ConstraintLayout
        binding = ImageItemBinding(root, image)
        addView(root)
    }

    fun setProgress(@FloatRange(from = 0.0, to = 1.0) progress: Float) {
        animator?.cancel()
        val image = binding.imageView

        if (image.visibility != View.VISIBLE) {
            image.visibility = View.VISIBLE
            // On first display the image starts one full width to the left, before any animation
            // runs.
            progressX = -image.measuredWidth.toFloat()
            image.translationX = progressX
        }

        // Hides the unfilled share to the left: with a width of 200 and progress 0.25,
        // translationX is -150; progress 1 gives 0.
        val translationX = -image.measuredWidth * (1 - progress)
        if (progress == 1f) {
            // Full progress jumps straight to the end with no animation.
            image.translationX = translationX
        } else {
            val animator = ObjectAnimator.ofFloat(
                    image,
                    "translationX",
                    progressX, translationX)
            animator.addListener(animatorListener)
            animator.start()
            this.animator = animator
        }
        // Stores the target, not the point where a cancelled animation stopped, so the next
        // animation starts from this value.
        progressX = translationX
    }
}
