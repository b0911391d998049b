package com.torsano.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import customviews.StyledConstraintLayout
import kotlin.math.roundToInt

import kotlin.math.min

/**
 * Lays out a content view and an overlay view. If both fit into the available height,
 * the overlay is moved down by half of the free space. Otherwise, or when the overlay
 * fits to content, the overlay is moved to the end of the content view and the other
 * children are moved along with it.
 */
class FitOrOverlayConstraint(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(
    context, attrs
) {


    private var fitView: View? = null
    private var overlayView: View? = null
    private val otherViews: MutableList<View> = ArrayList()

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return StyledConstraintLayout(context, attrs)
    }

    private val View.styledConstraintLayout: StyledConstraintLayout?
        get() = this.layoutParams as? StyledConstraintLayout


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Children are placed by ConstraintLayout first; the overlay and others are then shifted
        // in place.
        super.onLayout(changed, left, top, right, bottom)
        this.overlayView = null
        this.fitView = null
        otherViews.clear()
        // Children are re-sorted on every layout; if several share a mode, the last one wins.
        for (i in 0 until childCount) { // Sort the children by their layout params.
            val child = getChildAt(i) ?: throw  IndexOutOfBoundsException()
            if (child.styledConstraintLayout?.oneMode == true) {
                fitView = child
            } else if (child.styledConstraintLayout?.twoMode == true) {
                overlayView = child
            } else {
                otherViews.add(child) // Adding this to move up/down in case of overlap
            }
        }

        val fitView = fitView
        val overlayView = overlayView
        // Without both a fit view and an overlay view, the ConstraintLayout placement stands.
        if (fitView == null) return
        if (overlayView == null) return
        val fitToContent = (overlayView.styledConstraintLayout?.enabled) ?: false

        // Heights include vertical margins. Params from generateLayoutParams are margin params, so
        // the !! holds for inflated children.
        val internalTop = (fitView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            fitView.height + it.topMargin + it.bottomMargin
        }!!
        val internalBottom = (overlayView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            overlayView.height + it.topMargin + it.bottomMargin
        }!!
        val internalDimension = (fitView.styledConstraintLayout?.radius ?: 0f).roundToInt() + internalBottom
        val maxDimension = internalTop + internalDimension
        // E.g. height 1000, fit view 600 with margins, dimension 40 px, overlay 200 with margins:
        // 840 needed, 160 free, overlay moves down 80.
        val freeSpace = height - maxDimension

        if (freeSpace >= 0 && !fitToContent) {
            // move Overlay down by half of the free space
            val dim = freeSpace / 2
            overlayView.top += dim
            overlayView.bottom += dim
        } else {
            // move Overlay to end of non overlap
            val topMove = min(this.bottom, fitView.bottom) - overlayView.bottom -
                (overlayView.styledConstraintLayout?.radius ?: 0f).roundToInt()
            overlayView.bottom += topMove
            overlayView.top += topMove
            for (view in otherViews) {
                val layoutParams = view.layoutParams as StyledConstraintLayout
                val isThreeMode = layoutParams.threeMode
                val isFourMode = layoutParams.fourMode
                // Plain views move whole, four-mode views move only their top and so change
                // height, and three-mode views stay put.
                if (!isThreeMode && !isFourMode) {
                    view.bottom += topMove
                    view.top += topMove
                }
                if (isFourMode) {
                    view.top += topMove
                }
            }
        }
    }

    /**
     * UNSPECIFIED height, as inside a scrolling parent, throws because there is no height to
     * split.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only constrained (AT_MOST or EXACTLY) height measurements are supported.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST &&
            MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
        ) {
            throw IllegalArgumentException("Works only for constrained measurements")
        }

        val height = MeasureSpec.getSize(heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object

}
