/*
 * Decides whether a given page counts as an ad slot. With a BetweenPages configuration, it
 * compares the shared counter against initialIndex and frequency. Otherwise, it treats the
 * repository as a StorytellerAdsRepository and checks the page id against its ad id sets and the
 * story's next page.
 */
package app.ads.usecase

import app.ads2.StoriesDataModel
import app.ads2.StoryAdsRepository
import app.ads2.StorytellerAdsRepository
import app.ads2.TextState
import app.settings.SettingsRepository2
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.settings.entities.StoryAdsConfiguration

class BetweenPagesAdsChecker(
    val storyAdsRepository: StoryAdsRepository,
    val storiesDataModel: StoriesDataModel,
    val settingRepository: SettingsRepository2,
    val betweenStoryPagesAdsCounter: TextState,
) {
    fun shouldShowAd(page: Page): Boolean {
        val adsConfiguration = settingRepository.loadSettings().adConfig.storyAdsConfig

        return when (val config = adsConfiguration) {
            is StoryAdsConfiguration.BetweenPages -> {
                var shouldShowAd = false
                val currentCount = betweenStoryPagesAdsCounter.count
                val initialIndex = config.initialIndex

                // With initialIndex 2 and frequency 3, counts 2, 5 and 8 give true, while 3, 4 and
                // any count below 2 give false. A count below initialIndex is rejected even when
                // its remainder is zero.
                if (currentCount == initialIndex) {
                    shouldShowAd = true
                } else {
                    val remainder = (currentCount - initialIndex) % config.frequency
                    if (remainder == 0 && currentCount > initialIndex) {
                        shouldShowAd = true
                    } else {
                        shouldShowAd = false
                    }
                }
                shouldShowAd
            }
            else -> {
                // Outside the BetweenPages mode the repository must be a StorytellerAdsRepository,
                // or this cast throws.
                val storytellerAdsRepository = storyAdsRepository as StorytellerAdsRepository
                var isAd =
                    storytellerAdsRepository.storyAdIds.contains(page.id) && !storytellerAdsRepository.pageAdIds.contains(
                        page.id
                    )

                when {
                    else -> {
                        //Dont allow ad pages before native ad
                        val storyId = page.storyId
                        val story = storiesDataModel.findStory(storyId) ?: return false
                        // Pages with duplicate ids are dropped, so the next-page lookup does not
                        // land on a repeated copy of the same page. A missing story, or a page
                        // that is not in it, yields false.
                        val tempPages = story.pages.distinctBy { it.id }
                        val index = tempPages.indexOfFirst { it.id == page.id }
                        if (index == -1) return false
                        val nextPage = tempPages.getOrNull(index + 1)
                        val isNextPageAd = nextPage?.isNativeAd() == true
                        isAd && !isNextPageAd
                    }
                }
            }
        }
    }
}
