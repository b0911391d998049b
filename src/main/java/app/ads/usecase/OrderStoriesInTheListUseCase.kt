package app.ads.usecase

import com.torsano.domain.entities.stories.Story
import com.torsano.remote.dtos.ReadStatus

/**
 * The orders of a story list. Both are used with stable sorts, so stories that compare equal keep
 * the order the API gave them.
 */
class OrderStoriesInTheListUseCase {
    companion object {
        /** Unread stories first, read stories after them. */
        val defaultComparator: Comparator<StoryReadStatus> = compareBy { it.isRead }

        /** Stories as the API sends them: unread ones before read ones. */
        val ordering: Comparator<Story> = compareBy { it.readStatus == ReadStatus.READ }

        /** The API's order, read or not. */
        val alternativeComparator: Comparator<StoryReadStatus> = Comparator { _, _ -> 0 }
    }
}
