/*
 * Restarts the clips row widget by calling StorytellerStoriesWidgets.ClipsRowWidget with the
 * captured modifier, row state, collection id, limit, title, more-button flag, roundCells and
 * delegate, in that order.
 */
package com.pl.barcelona.storyteller.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.torsano.ui.compose.components.lists.row.c_2
import com.torsano.ui.list.StorytellerListViewDelegate
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Restart scope: re-runs the clips row widget with the captured arguments
class StorytellerClipsWidgetKtClipsRowWidget3(
    private val modifier: Modifier, private val state: c_2,
    private val collectionId: String,
    private val displayLimit: Int, private val widgetTitle: String,
    private val displayMoreButton: Boolean, private val roundCells: Boolean,
    private val delegate: StorytellerListViewDelegate,
    private val changedFlags: Int, private val defaultFlags: Int
) :
    Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(a: Any?, changed: Any?) {
        val nc: Composer = a as Composer
        // The changed parameter of invoke is ignored. changedFlags gain bit 0 (for example 4
        // becomes 5) before updateChangedFlags, and defaultFlags are forwarded as captured.
        StorytellerStoriesWidgets.ClipsRowWidget(
            modifier, state, collectionId, displayLimit, widgetTitle, displayMoreButton,
            roundCells, delegate, nc, updateChangedFlags(changedFlags or 1), defaultFlags
        )
    }
}
