package com.torsano.ui.pager.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.torsano.R
import kotlin.math.roundToInt

/** Segmented progress bar.
 *
 * Sections before [section] are drawn filled, [section] is filled by [progress], and the
 * following sections show only the track.
 *
 * */
internal class StoryProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs, 0) {
    // Drawables for the filled part and the empty track of a section
    private val progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_drawable)!!
    private val trackDrawable = ContextCompat.getDrawable(context, R.drawable.track_drawable)!!
    var pageCount = 0
        set(value) {
            field = value
            // Also computed in onSizeChanged, so pageCount and layout may be set in either order.
            // Example: width 300, 3 pages, gap 6 gives (300 - 12) / 3 = 96.
            if (value <= 0) segmentWidth = 0f
            else segmentWidth = (width.toFloat() - (pageCount - 1) * sectionGap) / pageCount
        }

    // Progress of the current section, from 0 to 1.
    var progress = 0f
        set(value) {
            // Values outside 0..1 are dropped and the previous progress stays.
            if (value < 0 || value > 1) return
            // While paused, only a step smaller than 0.016 is applied, and it ends the pause.
            if (paused) {
                // A step below 0.016, including any backward step, is applied and clears paused;
                // larger forward jumps are ignored.
                if (value - field < 0.016f) paused = false
                else return
            }
            field = value
            invalidate()
        }
    // Current section
    var section = 0
        set(value) {
            field = value
            invalidate()
        }
    var paused = false
    private val sectionGap = resources.getDimensionPixelSize(R.dimen.progress_section_gap)
    private var segmentWidth = 0f

    /** Sets the drawable's bounds to the first [fraction] (at most the whole) of the given section. */
    private fun setBoundsForSection(drawable: Drawable, section: Int, fraction: Float) {
        // Each earlier section adds one gap: section 2 with width 96 and gap 6 starts at 204.
        val sectionStart = section * segmentWidth + section * sectionGap
        // Only the upper bound needs clamping, since the progress setter rejects negatives.
        val sectionEnd = fraction.coerceAtMost(1f) * segmentWidth + sectionStart
        drawable.setBounds(sectionStart.roundToInt(), 0, sectionEnd.roundToInt(), height)
    }

    override fun onDraw(canvas: Canvas) {
        // Draw all complete progresses
        (0 until section).forEach {
            setBoundsForSection(progressDrawable, it, 1f)
            progressDrawable.draw(canvas)
        }
        // Draw track for current section
        trackDrawable.apply {
            // The full track is drawn before the partial fill so the fill paints over it.
            setBoundsForSection(this, section, 1f)
            draw(canvas)
        }
        // Draw progress for current section
        setBoundsForSection(progressDrawable, section, progress)
        progressDrawable.draw(canvas)
        // Draw tracks for remaining progress
        (section + 1 until pageCount).forEach {
            trackDrawable.apply {
                setBoundsForSection(this, it, 1f)
                draw(canvas)
            }
        }
    }

    // Take into consideration dividers.
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (pageCount <= 0) segmentWidth = 0f
        else segmentWidth = (w.toFloat() - (pageCount - 1) * sectionGap) / pageCount
    }

}
