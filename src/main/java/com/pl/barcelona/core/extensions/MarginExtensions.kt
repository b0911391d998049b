package com.pl.barcelona.core.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.marginTop

/**
 * Sets the given relative margins; a side not given keeps its current margin. Throws if the view's
 * layout params are not MarginLayoutParams.
 */
fun View.setMarginsWithDefaults(
    start: Int = marginStart,
    top: Int = marginTop,
    end: Int = marginEnd,
    bottom: Int = marginBottom
) {
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    lp.marginStart = start
    lp.topMargin = top
    lp.marginEnd = end
    lp.bottomMargin = bottom
    layoutParams = lp
}
