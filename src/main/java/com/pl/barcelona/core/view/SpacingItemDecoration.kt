package com.pl.barcelona.core.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spacing below every row, or on the sides that spacingProvider asks for. A provider value of
 * -1 or 1 keeps the default spacing, any other value replaces it.
 */
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    var spacingProvider: SpacingProvider? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val provider = spacingProvider
        if (provider == null) {
            outRect.bottom = spacing
            return
        }
        if (provider.shouldHaveLeftSpacing(position)) outRect.left = valueOf(provider.getSpacingForLeft(position))
        if (provider.shouldHaveTopSpacing(position)) outRect.top = valueOf(provider.getSpacingForTop(position))
        if (provider.shouldHaveRightSpacing(position)) outRect.right = valueOf(provider.getSpacingForRight(position))
        if (provider.shouldHaveBottomSpacing(position)) outRect.bottom = valueOf(provider.getSpacingForBottom(position))
    }

    private fun valueOf(value: Int) = if (value == -1 || value == 1) spacing else value
}
