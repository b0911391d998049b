/*
 * Click listener whose fixed action code picks what a tap on the story overlay does: 0 runs the
 * pager view model's action, 1 closes the player, 2 toggles global mute, and any other code opens
 * search. Every action works through the owning StoryFragment's view model and providers.
 */
package app.pager

import android.view.View
import com.torsano.data.SearchScope
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.SearchFrom
import com.torsano.domain.entities.pages.Page
import com.torsano.ui.search.SearchActivity
import com.torsano.ui.search.SearchInput
import com.torsano.ui.search.StorySelection
import customviews.StoryPlayer
import di.DependencyGraph
import kotlinx.coroutines.flow.update
import ui.theme.ThemeHolder

/**
 * Handles clicks on overlay buttons (CTA, close, sound toggle, and search).
 * Each action uses a distinct integer tag to route the correct behavior.
 */
class ViewClickHandler(
    val owner: StoryFragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                owner.storyPagerViewModel.value.performAction(owner.requireActivity())
            }
            1 -> {
                owner.storyPagerViewModel.finishWithReason(ClosedReason.CLOSE_BUTTON_TAPPED)
            }
            2 -> {
                val vm = owner.storyPagerViewModel
                // The theme setting read here decides below whether the new mute state is also
                // stored in preferences.
                val themeEnabled = DependencyGraph.getInstance().settingsService.get().loadSettings().theme?.isEnabled()

                val globalMuteState = DependencyGraph.getInstance().globalMuteStateManager.get()
                // The new value is the inverse of the current one, so true becomes false, and the
                // manual-change flag is raised with it.
                val newMuteState = !globalMuteState.muteState.value
                globalMuteState.muteState.update { newMuteState }
                globalMuteState.hasManualMuteChange = true

                if (themeEnabled == true) {
                    // With the theme enabled, the mute state is persisted with the current
                    // external id and a manual-change flag.
                    val externalId = globalMuteState.prefs.getExternalId()
                    globalMuteState.prefs.setMuteState(newMuteState)
                    globalMuteState.prefs.setMuteStateUserId(externalId)
                    globalMuteState.prefs.setUserHasManuallyChangedMute(true)
                }

                // The tracker is synced from the flow after the update, and the toggle is tracked
                // only when a current page is found.
                vm.playbackTracker.value.muted = globalMuteState.muteState.value

                vm.findCurrentPage()?.let { p ->
                    vm.playbackTracker.value.trackMuteToggled(p, vm.getCurrentStory())
                }
            }
            else -> {
                // Search starts from empty input, and the component's dispatcher provider is cast
                // to ThemeHolder to receive the player's theme.
                val searchScope = SearchScope(SearchInput.EMPTY, true)
                val searchComponent = owner.searchRepositoryProvider.value.get().createSearchComponent(
                    searchScope = searchScope,
                    logger = owner.logger,
                )
                (searchComponent.providesDispatcherProvider() as ThemeHolder).theme = owner.themeProvider.value.theme

                StoryPlayer.unbind(owner.storytellerPlayer, com.uber.rxdogtag.p_2.a(owner))

                // The selection carries the current story, its index and read flag, the active
                // page cast to Page, and that page's indexOf position, which is -1 when absent.
                SearchActivity.start(
                    context = owner.requireContext(),
                    from = SearchFrom.STORIES_PLAYER,
                    searchScope = searchScope,
                    extras = owner.storyPagerViewModel.extras,
                    selectedStory = StorySelection(
                        selectedStory = owner.storyPagerViewModel.value.storyStateHolder.story,
                        selectedStoryIndex = owner.storyPagerViewModel.value.pageIndexer.getStoryIndex(
                            owner.storyPagerViewModel.value.storyStateHolder.story
                        ),
                        selectedStoryPage = owner.storyPagerViewModel.value.storyStateHolder.activePage.value as Page,
                        selectedStoryPageIndex = owner.storyPagerViewModel.value.storyStateHolder.pages.value.indexOf(owner.storyPagerViewModel.value.storyStateHolder.activePage.value),
                        stories = owner.storyPagerViewModel.value.state.storyState.stories,
                        isRead = owner.storyPagerViewModel.value.pageIndexer.isStoryRead(owner.storyPagerViewModel.value.storyStateHolder.story),
                    ),
                )
            }
        }
    }
}
