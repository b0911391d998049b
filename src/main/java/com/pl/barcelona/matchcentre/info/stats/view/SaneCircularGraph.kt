/*
 * setProgress stores value and total and redraws. onDraw draws a light grey track circle, then,
 * when total is above 0, a coloured arc starting at the top that sweeps clockwise in proportion to
 * value over total, and finally the value as a whole number in the centre. All geometry uses the
 * smaller of width and height, inset by half the stroke.
 */
package com.pl.barcelona.matchcentre.info.stats.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import kotlin.math.min

/**
 * A ring filled in proportion to value / total, with the value written in its middle. A total of
 * 0 draws an empty ring.
 */
class SaneCircularGraph @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var value = 0.0
    private var total = 0.0
    private val oval = RectF()
    /**
     * 6dp converted to pixels for this display; both ring paints share it.
     */
    private val strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics)
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@SaneCircularGraph.strokeWidth
        color = Color.LTGRAY
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@SaneCircularGraph.strokeWidth
        color = Color.rgb(0xA5, 0x00, 0x44)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
    }

    /** The size of the middle number, in sp. */
    fun setTextSize(size: Int) {
        // The size is given in sp and scaled to pixels, so it follows the user's font scale.
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size.toFloat(), resources.displayMetrics)
        invalidate()
    }

    fun setProgress(value: Double, total: Double) {
        this.value = value
        this.total = total
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidth / 2
        val size = min(width, height).toFloat()
        // The half-stroke inset keeps the stroke inside the view; the square is anchored top-left,
        // so in a non-square view the ring sits at the top-left.
        oval.set(half, half, size - half, size - half)
        canvas.drawOval(oval, trackPaint)
        if (total > 0) {
            // -90 degrees starts at the top; for example, value 3 of total 4 sweeps 270 degrees
            // clockwise.
            canvas.drawArc(oval, -90f, (360 * value / total).toFloat(), false, progressPaint)
        }
        // Shifting the baseline by half of descent plus ascent centres the glyphs vertically on
        // the middle of the ring.
        val y = size / 2 - (textPaint.descent() + textPaint.ascent()) / 2
        // toInt truncates, so a value of 2.9 is shown as "2".
        canvas.drawText(value.toInt().toString(), size / 2, y, textPaint)
    }
}
