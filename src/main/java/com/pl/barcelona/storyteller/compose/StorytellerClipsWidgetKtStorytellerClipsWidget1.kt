/*
 * Restarts the top-level clips widget: when invoked with a Composer, it calls
 * StorytellerStoriesWidgets.StorytellerClipsWidget with every captured argument, in the order they
 * were captured. These include roundCells, displayAsGrid, isFeatured and displayLimit.
 */
package com.pl.barcelona.storyteller.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.torsano.ui.compose.components.lists.row.c_2
import com.torsano.ui.list.StorytellerListViewDelegate
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Restart scope: re-runs the clips widget with the captured arguments
class StorytellerClipsWidgetKtStorytellerClipsWidget1(
    private val modifier: Modifier, private val state: c_2,
    private val collectionId: String,
    private val roundCells: Boolean, private val displayAsGrid: Boolean,
    private val isFeatured: Boolean, private val widgetTitle: String,
    private val displayMoreButton: Boolean, private val displayLimit: Int,
    private val delegate: StorytellerListViewDelegate,
    private val changedFlags: Int, private val defaultFlags: Int
) :
    Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(a: Any?, changed: Any?) {
        val nc: Composer = a as Composer
        // The changed argument of invoke is unused. changedFlags get bit 0 set, so 0 becomes 1 and
        // 1 stays 1, before updateChangedFlags, and defaultFlags go through as captured.
        StorytellerStoriesWidgets.StorytellerClipsWidget(
            modifier, state, collectionId, roundCells, displayAsGrid, isFeatured, widgetTitle,
            displayMoreButton, displayLimit, delegate, nc, updateChangedFlags(changedFlags or 1), defaultFlags
        )
    }
}
