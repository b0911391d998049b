/*
 * Builds this layout's drawable state without the focused state, so focus-keyed drawables never
 * show focus while the view holds it. When the view is not focused, the parent's state array is
 * returned unchanged.
 */
package com.torsano.ui.customviews

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.collections.toIntArray

class NoFocusEffectConstraintLayout(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val loopState = super.onCreateDrawableState(extraSpace)

        if (isFocused) {
            val newState = ArrayList<Int>()
            for (state in loopState) {
                // Every copy of state_focused is dropped, and the other states keep their order.
                if (state != android.R.attr.state_focused) {
                    newState.add(state)
                }
            }
            return newState.toIntArray()
        } else {
            return loopState
        }
    }
}
