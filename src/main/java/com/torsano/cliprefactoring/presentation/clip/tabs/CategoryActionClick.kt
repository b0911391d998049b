/*
 * When invoked, reads the current clip's category action from the tab state holder and, only if
 * one exists, hands it with the activity to the view model's handleAction.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.clip.viewmodel2.ClipTabsState
import app.clip.viewmodel2.ClipViewModel

class CategoryActionClick(
    private val stateHolder: MutableState<ClipTabsState>,
    private val viewModel: ClipViewModel,
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        val action = stateHolder.value.currentClip?.clipCategory?.action
        if (action != null) {
            viewModel.handleAction(activity, action)
        }
    }
}
