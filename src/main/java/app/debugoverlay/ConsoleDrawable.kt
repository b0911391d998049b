/*
 * Base class for drawables that paint console-style text lines over their bounds. onBoundsChange
 * derives line height and left origin from the bounds. Subclasses then call drawLine repeatedly
 * from draw; each call paints a translucent black box behind the text at baselineY and moves
 * baselineY down one line. Alpha and color filter are applied to both text paints together.
 */
package app.debugoverlay

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable

abstract class ConsoleDrawable : Drawable() {
    protected open val paddingRatio: Float = 0.15f
    private val lineSpacingMultiplier = 0.018f
    /**
     * Read only when textPaint is built, so changing it later does not recolor the paint.
     */
    protected var textColor = Color.parseColor("#00FF41")

    private val typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)

    protected var textSize = 200f

    protected val textPaint = Paint()
        .apply {
            color = textColor
            typeface = this@ConsoleDrawable.typeface
        }

    private val backgroundPaint: Paint = Paint()
        .apply {
            color = Color.BLACK
            alpha = 100
        }

    protected open val originRatio: Float get() = 0.0f

    protected val highlightPaint: Paint = Paint()
        .apply {
            color = Color.MAGENTA
            typeface = this@ConsoleDrawable.typeface
        }

    private val paints: Set<Paint> = setOf(textPaint, highlightPaint)

    protected var originX = 0.0f
    protected var baselineY = 0.0f
    protected var lineHeight = 0.0f

    fun Canvas.drawLine(text: String) {
        drawRect(
            originX,
            baselineY - lineHeight,
            originX + textPaint.measureText(text),
            baselineY,
            backgroundPaint
        )
        drawText(text, originX, baselineY, textPaint)
        baselineY += lineHeight
    }

    /**
     * The member extension and this function compile to the same JVM signature, so one needs a
     * different JVM name.
     */
    @JvmName("drawTextLine")
    fun drawLine(canvas: Canvas, text: String) = canvas.drawLine(text)

    fun invalidate() = invalidateSelf()

    /**
     * -3 is PixelFormat.TRANSLUCENT.
     */
    override fun getOpacity(): Int = -3

    final override fun setColorFilter(colorFilter: ColorFilter?) {
        for (p in paints) {
            p.colorFilter = colorFilter
        }
    }

    final override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val paddingVertical = (bounds.height() * paddingRatio)
        // The paint does not use this value as its size. Subclasses use it as the first baseline:
        // a 1000 px tall bounds gives 150.
        textSize = paddingVertical
        originX = bounds.width() * originRatio
        // A 1000 px tall bounds gives 18 px lines, and both paints draw text at that size.
        lineHeight = lineSpacingMultiplier * bounds.height()
        for (p in paints) {
            p.textSize = lineHeight
        }
    }

    final override fun setAlpha(alpha: Int) {
        for (p in paints) {
            p.alpha = alpha
        }
    }
}
