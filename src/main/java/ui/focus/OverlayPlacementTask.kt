/*
 * Runs on the container's thread to attach the shared highlight to the container. It then sizes
 * the highlight 4 dp wider and taller than the anchor and shifts it 4 dp left and up from the
 * anchor's screen position, less yOffset and, when the host has a bottom inset, the top inset.
 */
package ui.focus

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Places [overlayView] around [anchorView] inside [container].
 */
class OverlayPlacementTask(
    val overlayView: FloatingPanelBackground,
    val container: ViewGroup,
    val anchorView: View,
    val anchorLocation: IntArray,
    val yOffset: Int,

    /** the parent [FocusManager] */
    val host: FocusManager,

    val topInset: Int

) : Runnable {


    override fun run() {
        
            (overlayView.parent as? ViewGroup)?.removeView(overlayView)
            container.removeView(overlayView)
            // Adding after detaching from any parent makes the highlight the container's last
            // child; bringToFront repeats this once the new params are set.
            container.addView(overlayView)
            val params = FrameLayout.LayoutParams(
                anchorView.width + (4f * container.resources.displayMetrics.density).toInt(),
                anchorView.height + (4f * container.resources.displayMetrics.density).toInt()
            )

            // Example at density 2: a 100 by 50 px anchor at screen position 40, 700 with yOffset
            // 560 gives a 108 by 58 px highlight with leftMargin 32 and topMargin 132. The
            // topMargin drops to 72 when hasBottomInset is true and topInset is 60.
            params.leftMargin = anchorLocation[0] - (4f * container.resources.displayMetrics.density).toInt()
            params.topMargin =
                anchorLocation[1] - (4f * container.resources.displayMetrics.density).toInt() - yOffset - (if (host.hasBottomInset) {
                    topInset
                } else {
                    0
                })

            overlayView.layoutParams = params
            overlayView.bringToFront()
            overlayView.visibility = View.VISIBLE
        
    }
}
