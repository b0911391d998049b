/*
 * Logs a dismissed-filters event when invoked. It merges the current selection and action details
 * from searchViewModel with the query, filter and sheet state read from viewModelLazy. Every field
 * is read when invoke runs, so the event reflects state at that moment. The Unit argument carries
 * nothing.
 */
package com.torsano.ui.search

import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.remote.dtos.ReadStatus
import com.torsano.feed.StoryCategoryLookup
import interactions.InteractionLogger

class DismissedFiltersTracker(
  private val fragment: SearchFragment
) : suspend (Unit) -> Unit {
  override suspend fun invoke(value: Unit) {
    val ss = fragment.searchViewModel.value

    val viewModel = fragment.viewModelLazy.value
    val isFiltersShown = viewModel.showFilterSheet.value
    val searchQuery = viewModel.lastQuery.value

    val searchInput = viewModel.currentSearchParams()
    val searchFilter = viewModel.currentFilter.value

    // Playback mode is fixed to LIST for this event, not read from any state.
    val playbackMode = PlaybackMode.LIST
    val searchFrom = ss.searchFrom
    // The cast throws ClassCastException if the logger is not an InteractionLogger.
    val logger = ss.logger as InteractionLogger

    // readStatus turns isRead true into READ and false into UNREAD, and stays null without a
    // selection. searchFilters flattens contentType and then datePosted into query-string style
    // text. A null action manager or isActive counts as inactive. The story's category names and
    // categories take precedence, and the action manager's are used only when the story side
    // yields null.
    val event = StorytellerUserActivity(
      type = StorytellerUserActivity.EventType.DISMISSED_FILTERS,
      storyId = ss.selection?.story?.id,
      storyIndex = ss.selection?.storyIndex,
      storyTitle = ss.selection?.story?.titles?.internal,
      storyTitleDisplay = ss.selection?.story?.titles?.longDisplay,
      readStatus = ss.selection?.isRead?.let { if (it) ReadStatus.READ.serializedValue else ReadStatus.UNREAD.serializedValue },
      storyPageCount = ss.selection?.story?.pageCount,
      actionId = ss.actionManager?.actionId,
      actionTitle = ss.actionManager?.actionName,
      actionCountOnPage = ss.actionManager?.actionCount,
      actionSubtype = ss.actionManager?.actionSubtype,
      actionIsEnabled = ss.actionManager?.isEnabled,
      actionGroup = ss.actionManager?.actionGroup,
      actionSource = ss.actionManager?.actionSource,
      pageId = ss.selection?.page?.id,
      pageType = ss.selection?.page?.type?.serializedValue,
      pageIndex = ss.selection?.pageIndex,
      pageTitle = ss.selection?.page?.title,
      pageHasAction = ss.selection?.page?.hasAction,
      pageActionLabel = ss.selection?.page?.action?.actionLabel,
      pageActionTargetDisplay = InteractionLogger.describe(
        ss.selection?.page?.action?.actionTarget, ss.selection?.page
      ),
      pageActionKind = ss.selection?.page?.action?.actionKind,
      searchFrom = searchFrom.serializedValue,
      searchTerm = searchInput.searchTerm,
      searchOrder = searchFilter.sortOrder.serializedValue,
      searchFilters = "contentType=${searchFilter.contentType.serializedValue}&datePosted=${searchFilter.datePosted.serializedValue}",
      initialInput = searchQuery,
      isSearchFiltersShown = isFiltersShown,
      playbackMode = playbackMode.mode,
      isActive = ss.actionManager?.isActive == true,
      categoryNames = ss.selection?.story?.categoryNames
        ?: ss.actionManager?.categories?.map { it.name },
      actionType = ss.actionManager?.actionType,
      primaryCategory = ss.selection?.story?.let {
        // Runs only when a story is selected and gets the selection's categories, so
        // primaryCategory is otherwise null.
        StoryCategoryLookup.findCategory(it, ss.selection?.categories)
      },
      categories = ss.selection?.story?.categories ?: ss.actionManager?.categories,
      panelPosition = ss.position
    )

    logger.log(event)
  }
}
