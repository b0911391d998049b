package com.pl.barcelona.home.analytics

import analytics.Analytics2
import analytics.CoreAnalytics
import androidx.lifecycle.LifecycleCoroutineScope
import com.pl.barcelona.core.storyteller.StorytellerMarker
import com.torsano.domain.entities.StorytellerUserActivity
import kotlinx.coroutines.launch
import app.log.Logs

/**
 * Turns Storyteller user-activity callbacks into analytics events. Each event that gets tracked is
 * sent under the same name and with the same key/value map to both sinks.adobeAnalytics and
 * sinks.salesforceAnalytics. The class implements both StorytellerAnalytics and
 * StorytellerAnalyticsEvent; the ad-related trackClick, trackFinished and trackStarted calls are
 * launched from here on the caller's scope.
 */
class StorytellerAnalyticsImpl(
    val sinks: CoreAnalytics,
) : StorytellerAnalytics, StorytellerAnalyticsEvent {

    var storytellerManager: StorytellerMarker? = null

    /**
     * First derives three values from data and type: a content type, a tile section and a joined
     * category string. It then switches on type to build one event map. Event types with no branch
     * below, such as DISMISSED_AD or PAUSED_CLIP, reach the final else and send nothing.
     */
    override fun track(
        scope: LifecycleCoroutineScope,
        data: StorytellerUserActivity,
        type: StorytellerUserActivity.EventType,
    ) {

        // The event counts as an ad either because the type is in the ad list or because the
        // payload carries an adId. An OPENED_CLIP with a non-null adId is still treated as an ad
        // here.
        val hasAd = type in adEvents || data.adId != null
        // Both ad flags compare adType to exact lowercase strings. A null or different adType
        // leaves both false even when hasAd is true.
        val hasClipsAd = hasAd && data.adType == "clips"
        val hasStoriesAd = hasAd && data.adType == "stories"
        val isReel = type in clipEvents || data.clipId != null
        // A null categories list counts as not sponsored. Any category containing the substring
        // counts, for example "club-sponsored-2".
        val isSponsored =
            data.categories?.any { it.contains("sponsored") } ?: false
        val isPoll = type in pollEvents
        val isQuiz = type in quizEvents || data.pageType == "triviaQuiz"
        // The order of the branches sets the priority. Example: a clip ad with adType "clips"
        // gives REEL_AD even if it is also sponsored. A clip with clipId set, no ad, and
        // categories ["sponsored"] gives REEL_SPONSORED before the later isSponsored branch can
        // give STORY_SPONSORED. A story ad beats a plain reel, and poll beats quiz.
        val contentType = when {
            hasClipsAd -> StorytellerAnalytics.StorytellerContentType.REEL_AD
            isReel && isSponsored -> StorytellerAnalytics.StorytellerContentType.REEL_SPONSORED
            hasStoriesAd -> StorytellerAnalytics.StorytellerContentType.STORY_AD
            isReel -> StorytellerAnalytics.StorytellerContentType.REEL
            isPoll -> StorytellerAnalytics.StorytellerContentType.POLL
            isQuiz -> StorytellerAnalytics.StorytellerContentType.QUIZ
            isSponsored -> StorytellerAnalytics.StorytellerContentType.STORY_SPONSORED
            else -> StorytellerAnalytics.StorytellerContentType.STORY
        }

        // A missing current category becomes "", which matches none of the substrings below, so
        // the section is UNKNOWN.
        val categoryId = data.currentCategory?.externalId ?: ""
        // Matching is by substring, so order matters. "home-top-stories" also contains "stories",
        // but it must map to TOP_STORIES, so that check comes first.
        val storyTileSection = when {
            categoryId.contains("top-stories") -> StorytellerAnalytics.StorytellerTileSection.TOP_STORIES
            categoryId.contains("stories") -> StorytellerAnalytics.StorytellerTileSection.MAIN_STORIES
            categoryId.contains("hero-app") -> StorytellerAnalytics.StorytellerTileSection.HERO_APP
            else -> StorytellerAnalytics.StorytellerTileSection.UNKNOWN
        }
        // Example: categories ["news", "sponsored"] gives "news|sponsored". Null gives "", and an
        // empty list also gives "".
        val storytellerCategory = data.categories?.joinToString("|") ?: ""

        when (type) {
            // trigger when a story tile is tapped in the list
            StorytellerUserActivity.EventType.OPENED_STORY -> {
                // Only the "storyListTap" reason is tracked. A null or any other openedReason
                // sends no event for OPENED_STORY.
                if (data.openedReason in listOf("storyListTap")) {
                    val storyTitle = data.storyTitle ?: ""
                    // The page title falls back to pageId, then to "". With both missing and
                    // storyTitle "Match", storyName becomes "Match/".
                    val pageTitle = data.pageTitle ?: data.pageId ?: ""
                    val event = hashMapOf(
                        "label" to storyTitle,
                        "category" to storyTileSection.serializedValue,
                        "seccio" to "story-tile",
                        "storyName" to "$storyTitle/$pageTitle",
                        "storyTile" to storyTileSection.serializedValue,
                        "format" to contentType.serializedValue,
                        "storyteller_category" to storytellerCategory,
                    )
                    // The same map is passed to both sinks. The private track extension at the end
                    // of the file copies it into a new HashMap for each call, so each sink
                    // receives its own instance.
                    sinks.adobeAnalytics.track("click banner", event)
                    sinks.salesforceAnalytics.track("click banner", event)
                    StorytellerAnalyticsEvent::class.simpleName
                    event.toString()
                    Logs.d()
                }
            }

            StorytellerUserActivity.EventType.OPENED_PAGE -> {
                val storyTitle = data.storyTitle ?: ""
                val pageTitle = data.pageTitle ?: data.pageId ?: ""
                // A missing storyIndex is sent as the string "-1", so the label key is always
                // present.
                val label = data.storyIndex ?: -1
                val event = hashMapOf(
                    "category" to "story-page",
                    "label" to label.toString(),
                    "seccio" to "story-tile",
                    "storyName" to "$storyTitle/$pageTitle",
                    "format" to contentType.serializedValue,
                    "storyTile" to storyTileSection.serializedValue,
                    "storyteller_category" to storytellerCategory,
                )
                sinks.adobeAnalytics.track("story view", event)
                sinks.salesforceAnalytics.track("story view", event)
                StorytellerAnalyticsEvent::class.simpleName
                event.toString()
                Logs.d()
            }

            // trigger when click on CTA
            StorytellerUserActivity.EventType.ACTION_BUTTON_TAPPED -> {
                // ACTION_BUTTON_TAPPED is not in clipEvents, so whether this counts as a reel
                // depends only on data.clipId being non-null. The reel path omits story title and
                // tile section.
                if (!isReel) {
                    val storyTitle = data.storyTitle ?: ""
                    val pageTitle = data.pageTitle ?: data.pageId ?: ""
                    trackStoryCta(
                        storyTitle,
                        pageTitle,
                        contentType,
                        storyTileSection,
                        data.pageActionText ?: "",
                        storytellerCategory
                    )

                } else {
                    // Clip events use "no-name" when the clip has no title, so reelName is never
                    // blank from a null title.
                    val clipTitle = data.clipTitle ?: "no-name"

                    trackClipCta(
                        clipTitle,
                        contentType,
                        data.pageActionText ?: "",
                        storytellerCategory
                    )
                }
            }

            // trigger when click on the CTA of an ad
            StorytellerUserActivity.EventType.AD_ACTION_BUTTON_TAPPED -> {
                // launch returns at once, so the CTA tracking below runs without waiting for
                // trackClick. The launched work belongs to the given lifecycle scope and ends when
                // that scope is cancelled.
                scope.launch { trackClick(data) }

                // This branch tests adType rather than isReel. Only adType exactly "clips" takes
                // the clip path; a null adType is reported as a story CTA.
                if (data.adType != "clips") {
                    val storyTitle = data.storyTitle ?: ""
                    val pageTitle = data.pageTitle ?: data.pageId ?: ""
                    trackStoryCta(
                        storyTitle,
                        pageTitle,
                        contentType,
                        storyTileSection,
                        data.pageActionText ?: "",
                        storytellerCategory
                    )

                } else {
                    val clipTitle = data.clipTitle ?: "no-name"

                    trackClipCta(
                        clipTitle,
                        contentType,
                        data.pageActionText ?: "",
                        storytellerCategory
                    )
                }
            }

            StorytellerUserActivity.EventType.FINISHED_AD -> {
                // A finished ad sends nothing to the sinks directly; it only launches
                // trackFinished on the scope.
                scope.launch { trackFinished(data) }
            }


            // trigger when click on share button
            StorytellerUserActivity.EventType.SHARE_BUTTON_TAPPED -> {
                // The same isReel test as for CTAs decides between the story and reel share
                // shapes. Both use the event name "social-share".
                if (!isReel) {
                    val storyTitle = data.storyTitle ?: ""
                    val pageTitle = data.pageTitle ?: data.pageId ?: ""
                    // A null shareMethod is sent as an empty label rather than omitting the key.
                    val label = data.shareMethod ?: ""
                    val event = hashMapOf(
                        "category" to "story-page",
                        "label" to label,
                        "seccio" to "story-tile",
                        "storyName" to "$storyTitle/$pageTitle",
                        "format" to contentType.serializedValue,
                        "storyTile" to storyTileSection.serializedValue,
                        "storyteller_category" to storytellerCategory,
                    )
                    sinks.adobeAnalytics.track("social-share", event)
                    sinks.salesforceAnalytics.track("social-share", event)

                    StorytellerAnalyticsEvent::class.simpleName
                    event.toString()
                    Logs.d()

                } else {
                    // clips/reels
                    val reelName = data.clipTitle ?: "no-name"
                    val label = data.shareMethod ?: ""
                    // Reel shares have no storyTile key, and use reelName in place of storyName.
                    val event = hashMapOf(
                        "category" to "reel",
                        "label" to label,
                        "seccio" to "reel",
                        "reelName" to reelName,
                        "format" to contentType.serializedValue,
                        "storyteller_category" to storytellerCategory,
                    )

                    sinks.adobeAnalytics.track("social-share", event)
                    sinks.salesforceAnalytics.track("social-share", event)

                    StorytellerAnalyticsEvent::class.simpleName
                    event.toString()
                    Logs.d()

                }
            }

            // trigger when a poll is voted or a quiz is answered
            StorytellerUserActivity.EventType.VOTED_POLL,
            StorytellerUserActivity.EventType.QUIZ_COMPLETED,
            StorytellerUserActivity.EventType.QUIZ_QUESTION_ANSWER,
                -> {
                val storyTitle = data.storyTitle ?: ""
                val pageTitle = data.pageTitle ?: data.pageId ?: ""
                // One map shape serves poll votes, quiz completion and each quiz answer. It has no
                // label key, so the three are told apart only through the format value (POLL or
                // QUIZ from the content type).
                val event = hashMapOf(
                    "category" to "story-page",
                    "seccio" to "story-tile",
                    "storyName" to "$storyTitle/$pageTitle",
                    "format" to contentType.serializedValue,
                    "storyTile" to storyTileSection.serializedValue,
                    "storyteller_category" to storytellerCategory,
                )
                sinks.adobeAnalytics.track("poll|quiz", event)
                sinks.salesforceAnalytics.track("poll|quiz", event)
                StorytellerAnalyticsEvent::class.simpleName
                event.toString()
                Logs.d()
            }


            // impressions
            // trigger when a clip is shown
            StorytellerUserActivity.EventType.OPENED_CLIP -> {
                // The clip title is used for both reelName and label; a null title makes both
                // "no-name".
                val clipTitle = data.clipTitle ?: "no-name"
                val event = hashMapOf(
                    "category" to "reel",
                    "seccio" to "reel",
                    "reelName" to clipTitle,
                    "label" to clipTitle,
                    "format" to contentType.serializedValue,
                    "storyteller_category" to storytellerCategory,
                )
                sinks.adobeAnalytics.track("reel view", event)
                sinks.salesforceAnalytics.track("reel view", event)
                StorytellerAnalyticsEvent::class.simpleName
                event.toString()
                Logs.d()
            }

            // trigger when the clip like button is tapped
            StorytellerUserActivity.EventType.LIKED_CLIP -> {
                val reelName = data.clipTitle ?: "no-name"
                // LIKED_CLIP sends "like" with no label. UNLIKED_CLIP has no branch and sends
                // nothing.
                val event = hashMapOf(
                    "category" to "reel",
                    "seccio" to "reel",
                    "reelName" to reelName,
                    "format" to contentType.serializedValue,
                    "storyteller_category" to storytellerCategory,
                )
                sinks.adobeAnalytics.track("like", event)
                sinks.salesforceAnalytics.track("like", event)
                StorytellerAnalyticsEvent::class.simpleName
                event.toString()
                Logs.d()
            }

            // trigger when an ad is shown
            StorytellerUserActivity.EventType.OPENED_AD -> {
                // OPENED_AD is in adEvents, so hasAd is true and only the adType and reel/sponsor
                // checks choose the content type. Example: adType "stories" with a clipId and a
                // "sponsored" category resolves to REEL_SPONSORED, hits else, and sends no view
                // event. Any adType other than "clips" or "stories" also falls to else.
                when (contentType) {
                    StorytellerAnalytics.StorytellerContentType.STORY_AD -> {
                        val storyTitle = data.storyTitle ?: ""
                        // Story-ad views put only the story title in storyName, without the
                        // "/page" suffix the other story events use.
                        val label = data.storyIndex ?: -1
                        val event = hashMapOf(
                            "category" to "story-page",
                            "storyName" to storyTitle,
                            "label" to label.toString(),
                            "seccio" to "story-tile",
                            "format" to contentType.serializedValue,
                            "storyteller_category" to storytellerCategory,
                        )
                        sinks.adobeAnalytics.track("story view", event)
                        sinks.salesforceAnalytics.track("story view", event)
                        StorytellerAnalyticsEvent::class.simpleName
                        event.toString()
                        Logs.d()
                    }

                    StorytellerAnalytics.StorytellerContentType.REEL_AD -> {
                        // Unlike the other clip branches, a missing clip title here becomes ""
                        // rather than "no-name".
                        val clipTitle = data.clipTitle ?: ""
                        val label = data.storyIndex ?: -1
                        val event = hashMapOf(
                            "category" to "reel",
                            "reelName" to clipTitle,
                            "label" to label.toString(),
                            "seccio" to "reel",
                            "format" to contentType.serializedValue,
                            "storyteller_category" to storytellerCategory,
                        )
                        sinks.adobeAnalytics.track("reel view", event)
                        sinks.salesforceAnalytics.track("reel view", event)
                        StorytellerAnalyticsEvent::class.simpleName
                        event.toString()
                        Logs.d()
                    }

                    else -> Unit
                }
                // Launched after the when, so trackStarted runs for every OPENED_AD, including
                // content types that sent no view event above.
                scope.launch { trackStarted(data) }
            }

            else -> Unit
        }
    }

    /**
     * Shared by plain story CTAs and non-clip ad CTAs. The event name embeds the button text:
     * "Buy" gives "click cta - Buy", and an empty text gives "click cta - " with a trailing space.
     */
    fun trackStoryCta(
        storyTitle: String,
        pageTitle: String,
        type: StorytellerAnalytics.StorytellerContentType,
        storyTileSection: StorytellerAnalytics.StorytellerTileSection,
        ctaText: String,
        storytellerCategory: String,
    ) {
        // No label key is sent; the CTA text travels only in the event name.
        val event = hashMapOf(
            "category" to "story-page",
            "seccio" to "story-tile",
            "storyName" to "$storyTitle/$pageTitle",
            "format" to type.serializedValue,
            "storyTile" to storyTileSection.serializedValue,
            "storyteller_category" to storytellerCategory,
        )
        val eventName = "click cta - $ctaText"
        sinks.adobeAnalytics.track(eventName, event)
        sinks.salesforceAnalytics.track(eventName, event)
        StorytellerAnalyticsEvent::class.simpleName
        event.toString()
        Logs.d()
    }

    /**
     * The reel counterpart of trackStoryCta. It takes no page title or tile section, so the map
     * carries only reelName, format and category.
     */
    fun trackClipCta(
        clipTitle: String,
        type: StorytellerAnalytics.StorytellerContentType,
        ctaText: String,
        storytellerCategory: String,
    ) {
        val event = hashMapOf(
            "category" to "reel",
            "seccio" to "reel",
            "reelName" to clipTitle,
            "format" to type.serializedValue,
            "storyteller_category" to storytellerCategory,
        )
        // Built the same way as in trackStoryCta, so story and reel CTAs with equal text share one
        // event name and differ only in their map.
        val eventName = "click cta - $ctaText"
        sinks.adobeAnalytics.track(eventName, event)
        sinks.salesforceAnalytics.track(eventName, event)
        StorytellerAnalyticsEvent::class.simpleName
        event.toString()
        Logs.d()
    }

    /**
     * These lists are used only with the in operator inside track. Their order has no effect, and
     * only membership matters.
     */
    companion object {

        val quizEvents = listOf(
            StorytellerUserActivity.EventType.QUIZ_COMPLETED,
            StorytellerUserActivity.EventType.QUIZ_QUESTION_ANSWER,
        )
        val pollEvents = listOf(
            StorytellerUserActivity.EventType.VOTED_POLL,
        )
        /**
         * Membership here sets hasAd even when adId is null. Every type listed counts as an ad,
         * including ones such as SKIPPED_AD that have no branch of their own in track.
         */
        val adEvents = listOf(
            StorytellerUserActivity.EventType.OPENED_AD,
            StorytellerUserActivity.EventType.DISMISSED_AD,
            StorytellerUserActivity.EventType.SKIPPED_AD,
            StorytellerUserActivity.EventType.AD_PAGE_COMPLETE,
            StorytellerUserActivity.EventType.AD_PAGE_MID,
            StorytellerUserActivity.EventType.AD_PAGE_THIRD,
            StorytellerUserActivity.EventType.AD_PAGE_FIRST_QUARTER,
            StorytellerUserActivity.EventType.RESUMED_AD_PAGE,
            StorytellerUserActivity.EventType.RESUMED_AD_PAGE,
            StorytellerUserActivity.EventType.FINISHED_AD,
            StorytellerUserActivity.EventType.AD_ACTION_BUTTON_TAPPED,
        )
        /**
         * Membership here makes an event a reel even when clipId is null. This changes the content
         * type reported for OPENED_CLIP and LIKED_CLIP.
         */
        val clipEvents = listOf(
            StorytellerUserActivity.EventType.DISMISSED_CLIP,
            StorytellerUserActivity.EventType.OPENED_CLIP,
            StorytellerUserActivity.EventType.LIKED_CLIP,
            StorytellerUserActivity.EventType.UNLIKED_CLIP,
            StorytellerUserActivity.EventType.FINISHED_CLIP,
            StorytellerUserActivity.EventType.NEXT_CLIP,
            StorytellerUserActivity.EventType.PAUSED_CLIP,
            StorytellerUserActivity.EventType.PREVIOUS_CLIP,
            StorytellerUserActivity.EventType.NEXT_CLIP,
        )
    }
}

/** Each event goes to a sink as a state named after the event, with the event's map. */
private fun Analytics2.track(name: String, event: HashMap<String, String>) = trackState(name, HashMap(event))
