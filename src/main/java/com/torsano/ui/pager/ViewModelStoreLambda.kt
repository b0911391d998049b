/*
 * Returns the activity's ViewModelStore, read on every call.
 */
package com.torsano.ui.pager

import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreLambda(private val activity: StoryPagerActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
