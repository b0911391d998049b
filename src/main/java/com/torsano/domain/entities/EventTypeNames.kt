@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.domain.entities

import kotlinx.serialization.internal.createAnnotatedEnumSerializer

// Builds the serializer for EventType, mapping each entry to its serial name.
object EventTypeNames : () -> Any? {
    /**
     * Names match EventType.values() by position, so this array must have the same length and
     * order as the enum. Inserting or reordering one entry shifts every later serial name. Index 0
     * serializes as the empty string. There are 74 names and 74 null annotation slots, and both
     * counts must grow together. The class annotations are passed as null. The suppressions are needed because createAnnotatedEnumSerializer
     * is internal to kotlinx.serialization.
     */
    override fun invoke(): Any? = createAnnotatedEnumSerializer(
        "com.torsano.domain.entities.StorytellerUserActivity.EventType",
        StorytellerUserActivity.EventType.values(),
        arrayOf<String?>(
            "",
            "unsupported",
            "openedStory",
            "dismissedStory",
            "skippedStory",
            "skippedPage",
            "completedPage",
            "completedStory",
            "openedPage",
            "shareSuccess",
            "previousPage",
            "mutedClip",
            "unmutedClip",
            "mutedStory",
            "unmutedStory",
            "mutedAd",
            "unmutedAd",
            "previousStory",
            "readyToPlay",
            "mediaStarted",
            "bufferingStarted",
            "bufferingEnded",
            "onCurrentVideoPlayerChanged",
            "openedAd",
            "dismissedAd",
            "skippedAd",
            "adActionButtonTapped",
            "pausedAdPage",
            "resumedAdPage",
            "viewedAdPageFirstQuartile",
            "viewedAdPageMidpoint",
            "viewedAdPageThirdQuartile",
            "viewedAdPageComplete",
            "finishedAd",
            "votedPoll",
            "triviaQuizQuestionAnswered",
            "triviaQuizCompleted",
            "openedClip",
            "pausedClip",
            "resumedClip",
            "completedLoop",
            "nextClip",
            "openedCategory",
            "dismissedCategory",
            "previousClip",
            "shareButtonTapped",
            "dismissedClip",
            "finishedClip",
            "actionButtonTapped",
            "likedClip",
            "unlikedClip",
            "openedSearch",
            "dismissedSearch",
            "performedSearch",
            "openedFilters",
            "dismissedFilters",
            "usedSuggestion",
            "followableCategoryTapped",
            "followCategory",
            "unfollowCategory",
            "enabledClipCaptions",
            "disabledClipCaptions",
            "openedSheet",
            "dismissedSheet",
            "storyInstructionScreenViewed",
            "cardTapped",
            "CardViewed",
            "sdkInitialized",
            "followableCategoryLimitShown",
            "followableCategoryLimitActionButtonTapped",
            "followableCategoryLimitDismissed",
            "enabledStoryCaptions",
            "disabledStoryCaptions",
            "scrubbedClip",
        ),
        arrayOfNulls<Array<Annotation>>(74),
        null,
    )
}
