/*
 * Turns the required ARG_UI_STYLE integer into a list view style, throwing when the key is
 * missing.
 */
package com.torsano.ui.home

import com.torsano.domain.entities.StorytellerListViewStyle

class HomeUiStyleReader(private val fragment: StorytellerHomeFragment) : () -> StorytellerListViewStyle {
    override fun invoke(): StorytellerListViewStyle {
        val arguments = fragment.requireArguments()
        if (!arguments.containsKey("ARG_UI_STYLE")) {
            throw IllegalArgumentException("Bundle missing required extra: [uiStyle] ARG_UI_STYLE")
        }
        val key = arguments.getInt("ARG_UI_STYLE")
        // Any int that matches no entry's value falls back to AUTO instead of failing.
        return StorytellerListViewStyle.values().firstOrNull { it.value == key } ?: StorytellerListViewStyle.AUTO
    }
}
