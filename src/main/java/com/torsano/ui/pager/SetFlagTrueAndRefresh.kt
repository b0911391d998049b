/*
 * Sets a captions flag to true, then launches CaptionsToggleCoroutine on the pager view model's
 * scope.
 */
package com.torsano.ui.pager

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.pager.StoryFragment

class SetFlagTrueAndRefresh(private val fragment: StoryFragment, private val flag: MutableState<Boolean>):
    () -> Unit {
    override fun invoke() {
        // The flag is written before the coroutine is built, because the toggle captures
        // flag.value at construction, so it always receives true.
        flag.value = true
        fragment.storyPagerViewModel.value.run {
            val toggle = CaptionsToggleCoroutine(this, flag.value)
            viewModelScope.launch(
                block = { toggle() }
            )
        }
    }
}
