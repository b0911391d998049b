/*
 * Removes ad stories and ad pages from the shared StoriesDataModel, sparing one chosen story and
 * page. Both ad lists are captured before any update is made. Every ad story except storyToKeep is
 * then dropped from pagerStories, storyItems and storiesData. After that, each captured ad page
 * that is not spared is cut from the story that still holds it, and that story is written back to
 * storiesData and pagerStories.
 */
package app.ads.usecase

import app.ads2.StoriesDataModel
import app.di2.NumberUtils.orFalse
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.update

class AdsCleaner(
    val storiesDataModel: StoriesDataModel,
) {

    fun removeAdsExcept(
        storyToKeep: Story?,
        pageToKeep: Page?,
    ) {
        val existingStories = storiesDataModel.pagerStories.value
        val existingAdPages = existingStories.filter {
            it.isAd
        }

        val allExistingPageAds = storiesDataModel.pagerStories.value.flatMap { it.pages }.filter {
            it.isAd
        }

        // Set only when storyToKeep is flagged as an ad, so that story's first page is spared as
        // well.
        val firstPageAds = storyToKeep?.pages?.firstOrNull().takeIf {
            storyToKeep?.isAd.orFalse()
        }

        val adsToDelete = existingAdPages.filter {
            it.id != storyToKeep?.id
        }

        adsToDelete.forEach { adToDelete ->
            val adToDeleteId = adToDelete.id

            storiesDataModel.pagerStories.update { stories ->
                stories.filter { it.id != adToDeleteId }
            }

            storiesDataModel.storyItems.update { readStatuses ->
                readStatuses.filter { it.story.id != adToDeleteId }
            }

            storiesDataModel.storiesData.remove(adToDeleteId)
        }

        // An ad page survives only if its id matches pageToKeep or firstPageAds; when both are
        // null, every ad page is removed.
        val pageAdsToDelete = allExistingPageAds.filter { it.id != pageToKeep?.id && it.id != firstPageAds?.id }
        pageAdsToDelete.forEach { pageAdToDelete ->
            val pageAdToDeleteId = pageAdToDelete.id
            val story = storiesDataModel.pagerStories.value.firstOrNull { story ->
                story.pages.any { it.id == pageAdToDeleteId }
            }
            // Pages of the ad stories deleted above are no longer found, so they are skipped here.
            if (story == null) return@forEach
            val pageIndex = story.pages.indexOfFirst { it.id == pageAdToDeleteId }
            val updatedPages = story.pages.filter { it.id != pageAdToDeleteId }
            storiesDataModel.storiesData[story.id]?.let {
                // If the removed page was the active one, the page after it in the old list
                // becomes active; if it was the last page, activePage is left unchanged.
                if (it.activePage.value.id == pageAdToDeleteId) {
                    val nextPage = story.pages.getOrNull(pageIndex + 1)
                    nextPage?.let { nxt ->
                        it.activePage.value = nxt
                    }
                }
            }
            story.pages = updatedPages
            storiesDataModel.updateStoryData(story)
            storiesDataModel.pagerStories.update {
                it.map { st ->
                    if (st.id == story.id) story else st
                }
            }
        }
    }

}
