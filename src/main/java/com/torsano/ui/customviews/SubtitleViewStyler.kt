/*
 * Styles an existing subtitle view: sets its text, 28 px extra line spacing with a 1.2 multiplier,
 * 48 by 8 px padding, and 18 sp bold white type.
 */
package com.torsano.ui.customviews

import android.graphics.Color
import android.graphics.Typeface

class SubtitleViewStyler(
    private val text: String
) : (StorytellerSubtitleView) -> Unit {
    override fun invoke(view: StorytellerSubtitleView) {
        view.text = text
        view.setLineSpacing(28f, 1.2f)
        view.setPadding(48, 8, 48, 8)
        view.textSize = 18f
        view.setTypeface(view.typeface, Typeface.BOLD)
        view.setTextColor(Color.WHITE)
    }
}
