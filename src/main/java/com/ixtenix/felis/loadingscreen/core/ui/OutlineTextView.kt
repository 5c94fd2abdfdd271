/*
 * Draws text twice per frame: first as a stroked outline in the outline colour and width, then
 * filled in the normal text colour on top. The colour callers set is kept in fillColor, and
 * drawingOutline suppresses redraws while onDraw swaps colours.
 */
package com.ixtenix.felis.loadingscreen.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ixtenix.felis.loadingscreen.R

class OutlineTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): AppCompatTextView(context, attrs) {

    private var outlineColor = Color.BLACK
    private var fillColor = Color.BLACK
    private var outlineWidth = 0f
    private var drawingOutline = false

    init {
        // Reads the outline colour and width from the first two entries of the OutlineTextView
        // styleable, defaulting to black and zero width.
        val a = context.obtainStyledAttributes(attrs, R.styleable.OutlineTextView, 0, 0)
        outlineColor = a.getColor(0, Color.BLACK)
        outlineWidth = a.getDimension(1, 0f)
        a.recycle()
    }

    override fun invalidate() {
        // Changing the text colour inside onDraw requests a redraw; ignoring it here keeps drawing
        // from scheduling itself again.
        if (!drawingOutline) {
            super.invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        drawingOutline = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = outlineWidth
        super.setTextColor(outlineColor)
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f
        super.setTextColor(fillColor)
        drawingOutline = false
        super.onDraw(canvas)
    }

    /**
     * Measures with the paint in the same stroke state that the first draw pass uses.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = outlineWidth
        super.setTextColor(outlineColor)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Takes effect on the next draw; no redraw is requested here.
     */
    fun setOutlineColor(color: Int) {
        outlineColor = color
    }

    fun setOutlineWidth(width: Float) {
        outlineWidth = width
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        fillColor = color
    }
}
