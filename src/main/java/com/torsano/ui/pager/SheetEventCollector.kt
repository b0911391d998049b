/*
 * Turns bottom sheet state changes into user activity log entries for the story page shown at that
 * moment. A ClosedSheetState produces a DISMISSED_SHEET entry, an OpenByStorytellerState produces
 * an OPENED_SHEET entry, and the other states log nothing. Both entries are built from the same
 * inputs: the story and current page from the story state holder, indexes, categories and search
 * from the event tracker, and the sheet model's id, height and title. The opened entry differs
 * only in adding an openedReason.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import app.interactions.ActivityLogger
import com.torsano.feed.StoryCategoryLookup
import searchfilters.SearchFilterSerializer
import app.pager.BottomSheetState
import app.pager.ClosedSheetState
import app.pager.OpenByDelegateState
import app.pager.OpenByStorytellerState
import app.pager.StoryPageViewModel

/** Logs sheet opened and dismissed events for the page currently shown. */
class SheetEventCollector(
    private val pagerModel: StoryPageViewModel,
) {
    /**
     * Dispatches on the type of the state, and each call logs at most one entry.
     */
    suspend fun emit(event: BottomSheetState) {
        when (event) {
            is ClosedSheetState -> {
                // A closed state without a sheet model is ignored, because contentId, sheetHeight
                // and contentTitle all come from it.
                val sheetModel = event.sheetModel ?: return
                // Story and page are read at emit time, so the entry describes the page that is
                // current when the sheet closes.
                val tracker = pagerModel.eventTracker
                val story = pagerModel.storyStateHolder.story
                val page = pagerModel.storyStateHolder.currentPage.value
                // Skips logging while the story or the page is still its EMPTY value, so no entry
                // is built from those placeholders.
                if (story != Story.EMPTY && page != Page.EMPTY) {
                    val storyIndex = tracker.indexProvider.storyIndexOf(story)
                    val pageIndex = tracker.indexProvider.pageIndexOf(page)
                    // Snapshot of the tracker's categories, used only to find the story's current
                    // category.
                    val listCategories = tracker.dataModel.categories.toList()
                    // May be null, and then searchTerm, searchSort and searchFilter are all null.
                    val search = tracker.currentSearch()
                    // Page metadata wins and story metadata is used only when the page has none.
                    // Both storyTitle and storyDisplayTitle get the internal title, and both
                    // pageActionUrl and actionLink get the action url.
                    tracker.activityTracker.log(
                        StorytellerUserActivity(
                            type = StorytellerUserActivity.EventType.DISMISSED_SHEET,
                            storyId = story.id,
                            storyIndex = storyIndex,
                            storyTitle = story.titles.internal,
                            storyPageCount = story.pageCount,
                            trackingFlag = tracker.trackingFlag,
                            clipSubtitlesEnabled = tracker.prefsService.value.isClipSubtitleEnabled(),
                            pageId = page.id,
                            pageType = page.type.serializedValue,
                            pageIndex = pageIndex,
                            pageTitle = page.title,
                            pageActionType = page.action?.type?.serializedValue,
                            pageHasAction = page.hasAction,
                            pageActionUrl = page.action?.url,
                            pageActionText = ActivityLogger.actionText(page.action?.text, page),
                            pageDuration = page.duration,
                            actionLink = page.action?.url,
                            storyDisplayTitle = story.titles.internal,
                            searchTerm = search?.term,
                            searchSort = search?.filter?.sort?.serializedValue,
                            searchFilter = search?.filter?.let { SearchFilterSerializer.serialize(it) },
                            isLive = story.isLive,
                            categoryNames = story.categoryNames,
                            currentCategory = StoryCategoryLookup.findCategory(story, listCategories),
                            categories = story.categories,
                            metadata = page.metadata ?: story.metadata,
                            contentId = sheetModel.id,
                            sheetHeight = sheetModel.size.height(),
                            contentTitle = sheetModel.title,
                            storyEyebrow = story.eyebrow,
                            customProperties = tracker.customProperties,
                        )
                    )
                }
            }

            is OpenByStorytellerState -> {
                // Same lookups as the closed branch, so new fields should be added to both entry
                // builders to keep them alike.
                val tracker = pagerModel.eventTracker
                val story = pagerModel.storyStateHolder.story
                val page = pagerModel.storyStateHolder.currentPage.value
                // Unlike in the closed branch, this sheet model is used without a null check.
                val sheetModel = event.sheetModel
                if (story != Story.EMPTY && page != Page.EMPTY) {
                    val storyIndex = tracker.indexProvider.storyIndexOf(story)
                    val pageIndex = tracker.indexProvider.pageIndexOf(page)
                    val listCategories = tracker.dataModel.categories.toList()
                    val search = tracker.currentSearch()
                    // Every sheet opened this way is reported with the page action button reason.
                    val reason = OpenedReason.PAGE_ACTION_BUTTON
                    // Logged only after the EMPTY checks pass, with the same mapping as the
                    // dismissed entry plus openedReason.
                    tracker.activityTracker.log(
                        StorytellerUserActivity(
                            type = StorytellerUserActivity.EventType.OPENED_SHEET,
                            storyId = story.id,
                            storyIndex = storyIndex,
                            storyTitle = story.titles.internal,
                            storyPageCount = story.pageCount,
                            trackingFlag = tracker.trackingFlag,
                            clipSubtitlesEnabled = tracker.prefsService.value.isClipSubtitleEnabled(),
                            pageId = page.id,
                            pageType = page.type.serializedValue,
                            pageIndex = pageIndex,
                            pageTitle = page.title,
                            pageActionType = page.action?.type?.serializedValue,
                            pageHasAction = page.hasAction,
                            pageActionUrl = page.action?.url,
                            pageActionText = ActivityLogger.actionText(page.action?.text, page),
                            pageDuration = page.duration,
                            actionLink = page.action?.url,
                            storyDisplayTitle = story.titles.internal,
                            searchTerm = search?.term,
                            searchSort = search?.filter?.sort?.serializedValue,
                            searchFilter = search?.filter?.let { SearchFilterSerializer.serialize(it) },
                            openedReason = reason.serializedValue,
                            isLive = story.isLive,
                            categoryNames = story.categoryNames,
                            currentCategory = StoryCategoryLookup.findCategory(story, listCategories),
                            categories = story.categories,
                            metadata = page.metadata ?: story.metadata,
                            contentId = sheetModel.id,
                            sheetHeight = sheetModel.size.height(),
                            contentTitle = sheetModel.title,
                            storyEyebrow = story.eyebrow,
                            customProperties = tracker.customProperties,
                        )
                    )
                }
            }

            is OpenByDelegateState -> {

            }

            else -> {}
        }
    }
}
