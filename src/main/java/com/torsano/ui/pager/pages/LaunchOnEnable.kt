/*
 * Starts onEnabled in a coroutine on viewModelScope, so clearing the ViewModel cancels it.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.viewModelScope
import app.pager.flow.StoryViewModel
import kotlinx.coroutines.launch

internal fun StoryViewModel.launchOnEnable() {
    this.viewModelScope.launch {
        this@launchOnEnable.onEnabled()
    }
}
