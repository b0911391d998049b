/*
 * Holds four ad slots, for story, page, story-category and page-category ads, each with its own
 * loading job. Loads run on an IO scope whose SupervisorJob keeps one failed load from cancelling
 * the others. Each load method cancels its slot's previous job, then launches a new one that
 * writes the use case's result into the slot's field when it finishes. The companion helpers use a
 * slot's current ad and job to decide whether a new load should start.
 */
package app.ads2

import ads.Ad
import app.ads.usecase.PageAdUseCase
import app.ads.usecase.StoryAdUseCase
import app.di2.NumberUtils
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AdsBetweenLoader(
    val loadAdsBetweenPagesUseCase: PageAdUseCase,
    val loadAdsBetweenStoriesUseCase: StoryAdUseCase
) {
    /**
     * The load methods do not clear these fields before starting a new load, so an older ad stays
     * readable until a newer result replaces it.
     */
    var storyAd: Ad? = null
    var pageAd: Ad? = null
    var storyCategoryAd: Ad? = null
    var pageCategoryAd: Ad? = null

    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    companion object {

        // Returns the loaded ad; when there is none and no job is active, starts loading it.
        fun resolveAd(ad: Ad?, adJob: Job?, onNullJob: () -> Unit) = ad
            ?: if (adJob?.isActive != true) {
                // Reached when the job is null, finished or cancelled; the load is started, but
                // the result is still null because the launched job fills the field later.
                onNullJob.invoke()
                null
            } else {
                // A load for this slot is already active, so no second one is started.
                null
            }

        private fun Job?.isNotRunning() = !with(NumberUtils) { this@isNotRunning?.isActive.orFalse() }

        // Starts the load when the slot is empty and isNotRunning reports the job as not running;
        // unlike resolveAd it returns nothing.
        fun invokeIfMissing(ad: Ad?, adJob: Job?, onNullJob: () -> Unit) {
            if (ad == null && adJob.isNotRunning()) onNullJob.invoke()
        }
    }
    var storyJob: Job? = null
    var pageJob: Job? = null
    var storyCategoryJob: Job? = null
    var pageCategoryJob: Job? = null

    fun loadPageAds(
        currentlyViewingStory: Story,
        currentPage: Page,
        pageIndex: Int,
        pageCategories: List<String>
    ) {
        // Cancelling the earlier job first means each call leaves only its own newly launched job
        // in pageJob.
        pageJob?.cancel(null)
        pageJob = scope.launch {
            pageAd = loadAdsBetweenPagesUseCase.requestPageAd(
                currentlyViewingStory, currentPage, pageIndex, pageCategories,
            )
        }
    }

    fun loadStoryCategoryAds(
        story: Story,
        pageIndex: Int,
        pageCategories: List<String>
    ) {
        storyCategoryJob?.cancel(null)
        storyCategoryJob = scope.launch {
            // Uses the same story use case as loadStoryAds but stores the result in the category
            // slot.
            storyCategoryAd = loadAdsBetweenStoriesUseCase.requestStoryAd(
                story,
                pageIndex,
                pageCategories,
            )
        }
    }

    fun loadPageCategoryAds(
        story: Story,
        currentPage: Page,
        pageIndex: Int,
        pageCategories: List<String>
    ) {
        pageCategoryJob?.cancel(null)
        pageCategoryJob = scope.launch {
            // Calls the same page use case with the same arguments as loadPageAds, but stores the
            // result in the category slot.
            pageCategoryAd = loadAdsBetweenPagesUseCase.requestPageAd(
                story, currentPage, pageIndex, pageCategories
            )
        }

    }
    fun loadStoryAds(
        story: Story,
        pageIndex: Int,
        storyCategories: List<String>,
    ) {
        storyJob?.cancel(null)
        storyJob = scope.launch {
            storyAd = loadAdsBetweenStoriesUseCase.requestStoryAd(story, pageIndex, storyCategories)
        }
    }
}
