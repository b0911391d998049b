package com.torsano.ui.customviews

import androidx.compose.ui.layout.N_2
import androidx.compose.ui.layout.O_2
import kotlin.jvm.internal.Ref
import sizing.AnswerSlot

class FlowLayoutMeasure(
    private val lineCount: Ref.IntRef,
    private val totalHeight: Ref.IntRef,
    private val lineWidth: Ref.IntRef,
    private val lineHeight: Ref.IntRef,
    private val placedCount: Ref.IntRef,
    private val placeables: ArrayList<O_2>,
    private val maxLines: Int,
    private val maxWidth: Long,
    private val onLayoutDone: (Boolean, Int) -> Unit,
    private val hasOverflow: Ref.BooleanRef,
    private val overflowCount: Ref.IntRef
) : (N_2) -> Unit {
    override fun invoke(scope: N_2) {
        // Reset on every pass, since the Refs outlive one call and would carry old offsets
        // forward.
        lineCount.element = 0
        totalHeight.element = 0
        lineWidth.element = 0
        lineHeight.element = 0
        placedCount.element = 0
        // placeable.d is the width, placeable.e the height
        for (placeable in placeables) {
            if (lineCount.element == maxLines) break
            // Wrap when the item would exceed the cap: with cap 100, line at 70, an item of 40
            // starts a new line below the tallest item.
            if (lineWidth.element + placeable.d > AnswerSlot.maxWidthOf(maxWidth)) {
                totalHeight.element += lineHeight.element
                lineWidth.element = 0
                lineHeight.element = 0
                lineCount.element++
                if (lineCount.element == maxLines) break
            }
            if (lineCount.element < maxLines) {
                N_2.f(scope, placeable, lineWidth.element, totalHeight.element)
                placedCount.element++
            }
            lineWidth.element += placeable.d
            if (lineHeight.element < placeable.e) {
                lineHeight.element = placeable.e
            }
        }
        // hasOverflow and overflowCount are reported as held; this pass never changes them.
        onLayoutDone(hasOverflow.element, overflowCount.element)
    }
}
