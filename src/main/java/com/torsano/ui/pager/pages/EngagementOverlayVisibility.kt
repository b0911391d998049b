/*
 * Shows or hides a page fragment's engagement overlay container. When showing, it first launches
 * EmitStoryIdCoroutine with the page id in the shared state view model's scope.
 */
package com.torsano.ui.pager.pages

import android.view.View
import androidx.lifecycle.viewModelScope
import com.torsano.ui.pager.EmitStoryIdCoroutine
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.pager.flow.PageFragment

internal class EngagementOverlayVisibility(private val fragment: PageFragment) {
    suspend operator fun invoke(nextVisible: Boolean) {
        if (nextVisible) {
            val stateViewModel = fragment.sharedViewModel.value.state
            val id = fragment.viewModel.value.pageId
            // UNDISPATCHED runs the coroutine on the caller's thread up to its first suspension,
            // before the overlay's visibility is set.
            stateViewModel.viewModelScope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = EmitStoryIdCoroutine(stateViewModel, id),
            )
        }
        // Throws NullPointerException when binding is null.
        fragment.binding!!.storytellerEngagementOverlayContainer
            .visibility = if (nextVisible) View.VISIBLE else View.GONE
    }
}
