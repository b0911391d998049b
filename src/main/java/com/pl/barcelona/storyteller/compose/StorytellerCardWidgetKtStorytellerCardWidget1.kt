/*
 * Holds the arguments of one StorytellerCardWidget call. When invoked with a Composer, it calls
 * StorytellerStoriesWidgets.StorytellerCardWidget again with those same arguments.
 */
package com.pl.barcelona.storyteller.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import cards.BooleanStateHolder
import com.torsano.ui.compose.components.cards.StorytellerCardViewDelegate
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Restart scope: re-runs the card widget with the captured arguments
class StorytellerCardWidgetKtStorytellerCardWidget1(
    private val modifier: Modifier,
    private val state: BooleanStateHolder,
    private val collectionId: String,
    private val delegate: StorytellerCardViewDelegate,
    private val changedFlags: Int, private val defaultFlags: Int) :
    Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(a: Any?, changed: Any?) {
        val composer: Composer = a as Composer
        // The changed argument of invoke is ignored. The captured changedFlags get bit 0 set (6
        // becomes 7) and then pass through updateChangedFlags, while defaultFlags go through as
        // captured.
        StorytellerStoriesWidgets.StorytellerCardWidget(modifier, state, collectionId, delegate, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}

