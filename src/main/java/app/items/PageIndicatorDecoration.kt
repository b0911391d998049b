package app.items

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * Draws one dash per adapter item under the list and slides a bright highlight from the first
 * visible item toward the next one as it scrolls.
 */
class PageIndicatorDecoration : RecyclerView.ItemDecoration() {
    private val bottomOffset: Int = (16 * DENSITY).toInt()
    private val dotWidth: Float = 24 * DENSITY
    private val dotSpacing: Float = 4 * DENSITY
    private val interpolator = AccelerateDecelerateInterpolator()
    private val paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 2 * DENSITY
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets this bottom space so the dashes never overlap content.
        outRect.bottom = bottomOffset
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val adapter = parent.adapter!!
        val count = adapter.itemCount

        // center horizontally, calculate width and subtract half from center
        val totalLength: Float = dotWidth * count
        // max keeps the gap at zero for an empty adapter; three items give 3*24 + 2*4 = 80dp of
        // total width.
        val paddingBetween: Float = dotSpacing * max(0, count - 1)
        val indicatorTotalWidth = totalLength + paddingBetween
        // Can go negative when the dashes are wider than the list, starting them off screen.
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2F

        // center vertically in the allotted space
        val indicatorPosY = parent.height - bottomOffset / 2F

        paint.color = 0x66FFFFFF

        // draw for all the dots
        var dx = indicatorStartX
        repeat(count) {
            c.drawLine(dx, indicatorPosY, dx + dotWidth, indicatorPosY, paint)
            dx += dotWidth + dotSpacing
        }

        // The cast throws unless the list uses a LinearLayoutManager.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        // The first visible item counts as the active page.
        val activePosition = layoutManager.findFirstVisibleItemPosition()

        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        // find offset of active page if the user is scrolling
        val activeChild = layoutManager.findViewByPosition(activePosition)!!
        // During a swipe left runs from 0 to -width; left -150 with width 300 feeds 0.5 to the
        // interpolator.
        val left = activeChild.left
        val width = activeChild.width

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset
        val progress = interpolator.getInterpolation(left * -1 / width.toFloat())

        paint.color = 0xFFFFFFFF.toInt()

        // draw the filling line from left to right
        val highlightStart = indicatorStartX + activePosition * (dotWidth + dotSpacing)

        // Zero means the active child sits exactly at the left edge.
        if (progress == 0F) {
            // no swipe, draw a normal indicator
            val start = highlightStart + 0
            c.drawLine(start, indicatorPosY, start + dotWidth, indicatorPosY, paint)
        } else {
            val progressWidth = dotWidth * progress

            // draw the cut off highlight
            val start = highlightStart + progressWidth
            // The active dash shrinks from its left side while the next dash fills by the same
            // width; on the last page only the shrinking part is drawn.
            c.drawLine(start, indicatorPosY, highlightStart + dotWidth, indicatorPosY, paint)

            // draw the highlight overlapping to the next item as well
            if (activePosition < count - 1) {
                val nextStart = highlightStart + (dotWidth + dotSpacing)
                c.drawLine(nextStart, indicatorPosY, nextStart + progressWidth, indicatorPosY, paint)
            }
        }
    }

    companion object {
        /**
         * Read once from system resources, not from the view's context.
         */
        private val DENSITY = Resources.getSystem().displayMetrics.density
    }
}
