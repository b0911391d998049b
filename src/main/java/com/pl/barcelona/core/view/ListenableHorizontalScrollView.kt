/*
 * Passes the new horizontal offset of each scroll change to one optional listener, after the
 * platform has handled the scroll.
 */
package com.pl.barcelona.core.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * A horizontal scroll view that keeps the listener registered for its scroll changes.
 */
class ListenableHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private var onScrollChangedListener: ViewMarker? = null

    /**
     * Replaces any earlier listener; null stops forwarding.
     */
    fun setOnScrollChangedListener(listener: ViewMarker?) {
        onScrollChangedListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Only the new left offset is passed on; the vertical and old offsets are dropped.
        onScrollChangedListener?.onScrollChanged(l)
    }
}
