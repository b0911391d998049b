package com.torsano.cliprefactoring.presentation.clip.tabs

import android.app.Activity
import com.torsano.domain.entities.Action
import app.clip.viewmodel2.ClipViewModel

/**
 * Routes an action button press to the view model.
 */
internal class ActionCallback(
    private val viewModel: ClipViewModel,
    private val activity: Activity,
) : (Action) -> Unit {
    /**
     * Every press uses the Activity given at construction, held for this object's lifetime.
     */
    override fun invoke(action: Action) {
        viewModel.handleAction(activity, action)
    }
}
