package com.pl.barcelona.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that never scrolls its own content, so a long or linked text stays at its start.
 */
class NonScrollableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun scrollTo(x: Int, y: Int) {
        // no scrolling
    }
}
