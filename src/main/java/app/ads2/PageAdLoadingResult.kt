package app.ads2

import ads.Ad
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

/**
 * Ads around the page and around its story; any of the four may be null.
 */
data class PageAdLoadingResult(
    val page: Page,
    val story: Story, // the story to which the page belongs
    val pageAdsBefore: Ad?,
    val pageAdsAfter: Ad?,
    val storyAdsBefore: Ad?,
    val storyAdsAfter: Ad?,
)
