/*
 * Item decoration for Groupie adapters that passes spacing and drawing work to subclasses.
 * getItemOffsets finds the item and up to two items before it. It then calls applyMargins with the
 * item and group spacing dimensions. onDraw works out each visible child's bounds, including
 * margins and translation, and calls onDrawChild with the item and its group. The adapter must be
 * a GroupAdapter or the casts throw.
 */
package com.pl.barcelona.core.base

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pl.barcelona.R
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item

abstract class GroupItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)

        // Views with no adapter position get no margins.
        if (childAdapterPosition == RecyclerView.NO_POSITION) return

        val item = (parent.adapter as GroupAdapter<*>).getItem(childAdapterPosition)

        // Null for the first item; position 1 gets item 0 here but a null previousPreviousItem.
        val previousItem =
            if (childAdapterPosition != 0) (parent.adapter as GroupAdapter<*>).getItem(
                childAdapterPosition - 1
            ) else null
        val previousPreviousItem =
            if (childAdapterPosition > 1) (parent.adapter as GroupAdapter<*>).getItem(
                childAdapterPosition - 2
            ) else null
        // Dimensions are read on every call and cut to whole pixels by toInt.
        applyMargins(
            view,
            parent,
            childAdapterPosition,
            item,
            previousItem,
            previousPreviousItem,
            view.resources.getDimension(R.dimen.item_spacing).toInt(),
            view.resources.getDimension(R.dimen.group_spacing).toInt()
        )
    }

    /**
     * outRect is not passed on, so getItemOffsets leaves it unchanged; implementations work
     * through view and parent.
     */
    abstract fun applyMargins(
        view: View,
        parent: RecyclerView,
        childAdapterPosition: Int,
        item: Item<*>,
        previousItem: Item<*>?,
        previousPreviousItem: Item<*>?,
        itemSpacing: Int,
        groupSpacing: Int
    )

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childAdapterPosition = parent.getChildAdapterPosition(child)

            // Skips children with no adapter position, such as views being removed.
            if (childAdapterPosition < 0)
                continue

            val adapter = parent.adapter as GroupAdapter<*>

            // Skips stale positions beyond the adapter's current item count.
            if (childAdapterPosition >= adapter.itemCount) continue

            val item = adapter.getItem(childAdapterPosition)

            // Throws IndexOutOfBoundsException when no group contains the item
            val group = adapter.getGroup(item)

            // Both returns exit onDraw entirely, so no later child is drawn either.
            val layoutManager = parent.layoutManager ?: return
            val params = child.layoutParams as? ViewGroup.MarginLayoutParams ?: return

            // Bounds widen the decorated box by the margins and shift it by translation; decorated
            // left 10, translationX 5 and leftMargin 8 give left 7.
            onDrawChild(
                c, parent, child, childAdapterPosition, item, group, RectF(
                    (layoutManager.getDecoratedLeft(child) + child.translationX
                            - params.leftMargin),
                    (
                            layoutManager.getDecoratedTop(child)
                                    + child.translationY - params.topMargin),
                    (layoutManager.getDecoratedRight(child) + child.translationX
                            + params.rightMargin),
                    (
                            layoutManager.getDecoratedBottom(child)
                                    + child.translationY + params.bottomMargin)
                )
            )
        }
    }

    /**
     * Called for each visible child with the bounds of the child including its margins.
     */
    open fun onDrawChild(
        canvas: Canvas,
        parent: RecyclerView,
        view: View,
        position: Int,
        item: Item<*>,
        group: Group,
        rect: RectF
    ) {
    }
}
