package com.torsano.ui.customviews

import android.util.TypedValue
import android.widget.TextView

/** Sizes each text view to its proportion of the layout height, in pixels. */
class Storyteller_TextSize(private val textViews: Map<TextView, Float>, private val height: Int) : () -> Unit {
    override fun invoke() {
        for ((textView, proportion) in textViews) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * proportion)
        }
    }
}
