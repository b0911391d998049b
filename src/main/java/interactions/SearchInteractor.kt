/*
 * Turns search screen actions into StorytellerUserActivity events reported to host. Callers set
 * searchFrom, selection and clipArgs, and call trackInput before trackSearch, because log reads
 * these fields when it builds each event. Both track calls funnel into log. It fills the story,
 * page and clip fields from whatever context is set, and the search fields from its arguments.
 */
package interactions

import app.interactions.Sink
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.SearchFrom
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.feed.StoryCategoryLookup
import com.torsano.remote.dtos.ReadStatus
import com.torsano.ui.search.ClipSearchArgs
import com.torsano.ui.search.SearchFilter
import com.torsano.ui.search.StorySelection
import java.util.UUID

/**
 * The search screen's analytics: where the screen was opened from, the story or clip it was opened
 * over, and the [host] its events go to (the scope's user activity reporter).
 */
class SearchInteractor(val host: Sink, val analyticsContext: HashMap<*, *>?) {
    /**
     * Sent as searchFrom on every event. It stays INSTANCE_METHOD unless a caller changes it.
     */
    var searchFrom: SearchFrom = SearchFrom.INSTANCE_METHOD
    /**
     * The story and page the search was opened over. While it is null, every story and page field
     * of an event is null.
     */
    var selection: StorySelection? = null
    /**
     * Clip context. It supplies clipId, and the category names when no story is selected.
     */
    var clipArgs: ClipSearchArgs? = null

    /** One id for every event of this search screen. */
    val searchSessionId: String = UUID.randomUUID().toString()

    /** The text typed before a suggestion replaced it. */
    var input: String? = null

    /**
     * Only records the text. No event is sent until trackSearch, which reports this text as
     * initialInput.
     */
    fun trackInput(input: String) {
        this.input = input
    }

    /**
     * initialInput comes from the last trackInput call, or is null if there was none.
     */
    fun trackSearch(isSuggestion: Boolean, suggestionName: String, query: String, filter: SearchFilter) =
        log(StorytellerUserActivity.EventType.PERFORMED_SEARCH, isSuggestion, input, query, filter, suggestionName)

    /**
     * Here the caller passes initialInput, and suggestionName is left null.
     */
    fun trackDismissedFilters(isSuggestion: Boolean, initialInput: String, searchTerm: String, filter: SearchFilter) =
        log(StorytellerUserActivity.EventType.DISMISSED_FILTERS, isSuggestion, initialInput, searchTerm, filter)

    private fun log(
        type: StorytellerUserActivity.EventType,
        isSuggestion: Boolean,
        initialInput: String?,
        searchTerm: String,
        filter: SearchFilter,
        suggestionName: String? = null,
    ) {
        val story = selection?.story
        val page = selection?.page
        // For example, a contentType value X and a datePosted value Y give searchFilter
        // "contentType=X&datePosted=Y". categories prefers the story's names over the clip's.
        // currentCategory is looked up only when a story is selected. isRead maps to the READ or
        // UNREAD label.
        host.report(
            StorytellerUserActivity(
                type = type,
                storyId = story?.id,
                storyIndex = selection?.storyIndex,
                storyTitle = story?.titles?.internal,
                storyDisplayTitle = story?.titles?.longDisplay,
                storyReadStatus = selection?.isRead?.let { if (it) ReadStatus.READ.label else ReadStatus.UNREAD.label },
                storyPageCount = story?.pageCount,
                pageId = page?.id,
                pageType = page?.type?.value,
                pageIndex = selection?.pageIndex,
                pageTitle = page?.title,
                pageHasAction = page?.hasAction,
                pageActionText = page?.action?.text,
                pageActionUrl = Sink.resolveActionUrl(page?.action?.url, page),
                clipId = clipArgs?.clipId,
                categories = story?.categoryNames ?: clipArgs?.categories?.map { it.name },
                currentCategory = story?.let { StoryCategoryLookup.findCategory(it, selection?.categories) },
                searchTerm = searchTerm,
                searchSort = filter.sortOrder.serializedValue,
                searchFilter = "contentType=" + filter.contentType.serializedValue +
                    "&datePosted=" + filter.datePosted.value,
                searchFrom = searchFrom.serializedValue,
                initialInput = initialInput,
                isSuggestion = isSuggestion,
                suggestionName = suggestionName,
                searchSessionId = searchSessionId,
                playbackMode = PlaybackMode.LIST.mode,
                origin = analyticsContext as HashMap<String, String>?,
            )
        )
    }
}
