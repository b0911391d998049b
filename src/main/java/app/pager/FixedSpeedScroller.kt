package app.pager

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller

/** A scroller whose scrolls all take [duration] ms, so that the pager swipes at one speed. */
class FixedSpeedScroller(context: Context, private val duration: Int) : Scroller(context, DecelerateInterpolator()) {
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, this.duration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, duration)
    }
}
