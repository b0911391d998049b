/*
 * Decides whether a page allows interaction, combining page type, the caller's flag, pager lock
 * state and the settings loaded on each call.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.pages.Page
import com.torsano.remote.dtos.PageType
import app.factories.AppComponent2
import app.settings.SettingsRepositoryImpl
import app.pager.StoryPageViewModel

class PageEligibilityPredicate(
    private val pagerModel: StoryPageViewModel,
) {
    suspend operator fun invoke(
        page: Page,
        flag: Boolean
    ): Boolean {
        val pagerState = pagerModel
        // Both casts throw ClassCastException if the component or the repository is of another
        // type.
        val settingsRepository = (pagerState.appComponent as AppComponent2).settingsModule
            .getSettingsRepository.get() as SettingsRepositoryImpl

        val settings = settingsRepository.loadSettings()
        val isQuestionPage = page.type == PageType.QUIZ
        val isPollPage = page.type == PageType.POLL
        // True unless the page is a quiz or a poll.
        val noActionAllowed = !(isQuestionPage || isPollPage)
        val initialState = !flag
        val enabled = !pagerState.isLocked
        // All five conditions must hold. For example, an unlocked, non-ad poll page still gives
        // false, and so does any page when flag is true.
        return noActionAllowed && initialState && enabled && !page.isAd && settings.isPageInteractionEnabled
    }
}
