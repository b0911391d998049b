package com.pl.barcelona.core.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds topSpacing above the first row and bottomSpacing below the last one; a null spacing adds
 * nothing.
 */
class VerticalEdgeDecoration : RecyclerView.ItemDecoration() {

    var topSpacing: Int? = null
    var bottomSpacing: Int? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) topSpacing?.let { outRect.top = it }
        if (position == state.itemCount - 1) bottomSpacing?.let { outRect.bottom = it }
    }
}
