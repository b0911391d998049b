/*
 * Sets each text view's size in pixels to textSize times that view's factor, so a factor of 1.5
 * with a textSize of 20 gives 30 px.
 */
package com.torsano.ui.customviews

import android.util.TypedValue
import android.widget.TextView

class TextSizeUpdater(
    private val textViews: LinkedHashMap<TextView, Number>,
    private val textSize: Int
) : () -> Unit {
    override fun invoke() {
        textViews.forEach {
            it.key.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * it.value.toFloat())
        }
    }
}
