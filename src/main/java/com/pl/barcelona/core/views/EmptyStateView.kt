/*
 * Builds its title and message views in code and stacks them vertically, with setters for each
 * text and a shared colour, plus a fade-in.
 */
package com.pl.barcelona.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Says that a list has nothing to show: a title above a message, centred.
 */
class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The title is 18 units in TextView's default scaled-pixel size; the message keeps the default
     * size.
     */
    private val title = TextView(context).apply { textSize = 18f; gravity = Gravity.CENTER }
    private val message = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // The order of addView puts the title above the message.
        addView(title)
        addView(message)
    }

    fun setEmptyTitle(text: String) {
        title.text = text
    }

    fun setEmptyMessage(text: String) {
        message.text = text
    }

    fun setTextColor(color: Int) {
        title.setTextColor(color)
        message.setTextColor(color)
    }

    /** Fades the texts in. */
    fun playAnimation() {
        // Starting from fully transparent makes every call replay the whole 300 ms fade, even when
        // the view is already visible.
        alpha = 0f
        animate().alpha(1f).setDuration(300L).start()
    }
}
