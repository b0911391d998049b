/*
 * Restarts the single-clip widget by calling StorytellerStoriesWidgets.SingleClipWidget with the
 * captured modifier, collection id, title, more-button flag and delegate.
 */
package com.pl.barcelona.storyteller.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.torsano.ui.list.StorytellerListViewDelegate
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Restart scope: re-runs the single clip widget with the captured arguments
class StorytellerClipsWidgetKtSingleClipWidget3(
    private val modifier: Modifier,
    private val collectionId: String,
    private val widgetTitle: String, private val displayMoreButton: Boolean,
    private val delegate: StorytellerListViewDelegate,
    private val changedFlags: Int, private val defaultFlags: Int
) :
    Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(a: Any?, changed: Any?) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        val nc: Composer = a as Composer
        // invoke ignores its changed argument. changedFlags with bit 0 set go through
        // updateChangedFlags, and defaultFlags pass through unchanged.
        StorytellerStoriesWidgets.SingleClipWidget(
            modifier, collectionId, widgetTitle, displayMoreButton, delegate, nc,
            updateChangedFlags(
                changedFlags or 1
            ), defaultFlags
        )
    }
}
