/*
 * Clips its children to the shape of a mask bitmap: after they draw, the bitmap is drawn over them
 * with DST_IN, which keeps child pixels only where the mask is opaque.
 */
package com.ixtenix.felis.loadingscreen.core.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ixtenix.felis.loadingscreen.R

internal class ProgressBarMaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): FrameLayout(context, attrs) {

    private val maskPaint: Paint
    private val maskBitmap: Bitmap

    init {
        maskBitmap = BitmapFactory.decodeResource(resources, R.drawable.bg_progressbar_mask)
        maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        }
        // A software layer gives the view its own bitmap, so DST_IN combines with the children's
        // pixels rather than whatever lies behind the view.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Drawn at the origin at its decoded size, with no scaling to the view.
        canvas.drawBitmap(maskBitmap, 0f, 0f, maskPaint)
    }
}
