/*
 * Composable lambda that renders LiveChipContent with the fragment's current theme and a null
 * second argument.
 */
package com.torsano.ui.pager

import androidx.compose.runtime.Composable
import livechip.LiveChipContent
import app.pager.StoryFragment

class PagerContent(private val fragment: StoryFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke()  {
        LiveChipContent(
            fragment.getTheme(),
            null
        )
    }
}
