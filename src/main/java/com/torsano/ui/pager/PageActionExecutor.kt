/*
 * Runs a page's action by wrapping it with the view model's intent extras in a
 * PageButtonOpenAction and passing that to the action manager, along with the activity it acts
 * from.
 */
package com.torsano.ui.pager

import androidx.fragment.app.FragmentActivity
import com.torsano.domain.entities.pages.Page
import app.pager.StoryPageViewModel
import cards.PageButtonOpenAction
import kotlinx.coroutines.CoroutineScope

class PageActionExecutor(
    private val viewModel: StoryPageViewModel,
    private val activity: FragmentActivity,
    private val page: Page
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.actionManager.handleAction(
            activity,
            PageButtonOpenAction(page.action, viewModel.intentExtras)
        )
    }
}
