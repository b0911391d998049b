/*
 * Creates a StorytellerSubtitleView for the given context, sets its text and returns it as a
 * TextView.
 */
package com.torsano.ui.customviews

import android.content.Context
import android.widget.TextView

class SubtitleViewFactory(
    val text: String
) : (Context) -> TextView {
    override fun invoke(ctx: Context): TextView {
        val tv = StorytellerSubtitleView(ctx)
        tv.text = text
        return tv
    }
}
