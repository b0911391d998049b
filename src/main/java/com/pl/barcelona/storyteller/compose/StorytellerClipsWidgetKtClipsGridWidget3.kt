/*
 * Restarts the clips grid widget: when invoked with a Composer, it calls
 * StorytellerStoriesWidgets.ClipsGridWidget with the captured arguments. Unlike the grid content
 * lambda, it also carries widgetTitle and displayMoreButton.
 */
package com.pl.barcelona.storyteller.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.torsano.ui.list.StorytellerListViewDelegate
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Restart scope: re-runs the clips grid widget with the captured arguments
class StorytellerClipsWidgetKtClipsGridWidget3(
    private val modifier: Modifier,
    private val collectionId: String, private val displayLimit: Int,
    private val widgetTitle: String, private val displayMoreButton: Boolean,
    private val isScrollable: Boolean, private val delegate: StorytellerListViewDelegate,
    private val changedFlags: Int, private val defaultFlags: Int
) :
    Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(a: Any?, changed: Any?) {
        val nc: Composer = a as Composer
        // The changed argument of invoke goes unused. The captured changedFlags, with bit 0 set
        // (for example 2 becomes 3), pass through updateChangedFlags, and defaultFlags are
        // forwarded unchanged.
        StorytellerStoriesWidgets.ClipsGridWidget(
            modifier, collectionId, displayLimit, widgetTitle, displayMoreButton,
            isScrollable, delegate, nc, updateChangedFlags(changedFlags or 1), defaultFlags
        )
    }
}
