/*
 * Starts refreshClip in the view model's viewModelScope and returns without waiting for it.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.lifecycle.viewModelScope
import app.clip.state.ClipViewModel
import kotlinx.coroutines.launch

class RefreshClipAction(private val viewModel: ClipViewModel) : () -> Unit {
    override fun invoke() { viewModel.viewModelScope.launch { refreshClip(viewModel) } }
}
