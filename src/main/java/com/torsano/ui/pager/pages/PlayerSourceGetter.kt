/*
 * Resolves the lazy audio view model on each call and returns the current value of its state.
 */
package com.torsano.ui.pager.pages

import audio.AudioViewModel
import app.pager.flow.StoryEngagementFragment

class PlayerSourceGetter(private val owner: StoryEngagementFragment) : () -> Any? {
    override fun invoke(): Any? =
        (owner.audioViewModelProvider.value as AudioViewModel).state.value
}
