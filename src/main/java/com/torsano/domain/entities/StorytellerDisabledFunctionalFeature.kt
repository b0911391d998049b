/*
 * Groups clip and story user-activity event types under named feature objects of one sealed class.
 * Each object passes its own pair of lists to the shared constructor: one list of clip events and
 * one list of story events. Code that holds one of these objects can read the two lists to learn
 * which event types belong to that feature.
 */
package com.torsano.domain.entities

import androidx.annotation.Keep

/**
 * Both lists are internal, so only code in the same module can read them. An object with no events
 * for one side passes an empty list rather than null, so both lists can always be iterated without
 * checks.
 */
@Keep
sealed class StorytellerDisabledFunctionalFeature(
    internal val clipsEventList: List<StorytellerUserActivity.EventType>,
    internal val storiesEventList: List<StorytellerUserActivity.EventType>,
) {
    /**
     * The lists here are written out by hand, not built from the other objects. They match the
     * union of the six objects below, in their order: five clip events and three story events. A
     * new event added to any object must also be added here.
     */
    @Keep
    data object All : StorytellerDisabledFunctionalFeature(
        clipsEventList = listOf(
            StorytellerUserActivity.EventType.LIKED_CLIP,
            StorytellerUserActivity.EventType.UNLIKED_CLIP,
            StorytellerUserActivity.EventType.SHARE_SUCCESS,
            StorytellerUserActivity.EventType.SHARE_BUTTON_TAPPED,
            StorytellerUserActivity.EventType.OPENED_CLIP,
        ),
        storiesEventList = listOf(
            StorytellerUserActivity.EventType.OPENED_PAGE,
            StorytellerUserActivity.EventType.VOTED_POLL,
            StorytellerUserActivity.EventType.QUIZ_QUESTION_ANSWER,
        ),
    )

    /* EVENTS:
    * LIKED_CLIP,
    * UNLIKED_CLIP,
    */
    @Keep
    data object ClipLikes : StorytellerDisabledFunctionalFeature(
        clipsEventList = listOf(
            StorytellerUserActivity.EventType.LIKED_CLIP,
            StorytellerUserActivity.EventType.UNLIKED_CLIP,
        ),
        storiesEventList = listOf(),
    )

    /* EVENTS:
    * SHARE_SUCCESS,
    * SHARE_BUTTON_TAPPED,
    */
    @Keep
    data object ClipShares : StorytellerDisabledFunctionalFeature(
        clipsEventList = listOf(
            StorytellerUserActivity.EventType.SHARE_SUCCESS,
            StorytellerUserActivity.EventType.SHARE_BUTTON_TAPPED,
        ),
        storiesEventList = listOf(),
    )

    /* EVENTS:
    * OPENED_CLIP,
    */
    @Keep
    data object ClipViewedStatus : StorytellerDisabledFunctionalFeature(
        clipsEventList = listOf(
            StorytellerUserActivity.EventType.OPENED_CLIP,
        ),
        storiesEventList = listOf(),
    )

    /* EVENTS:
    * OPENED_PAGE,
    */
    @Keep
    data object PageReadStatus : StorytellerDisabledFunctionalFeature(
        clipsEventList = listOf(),
        storiesEventList = listOf(
            StorytellerUserActivity.EventType.OPENED_PAGE,
        ),
    )

    /* EVENTS:
    * VOTED_POLL,
    */
    @Keep
    data object PollVotes : StorytellerDisabledFunctionalFeature(
        clipsEventList = listOf(),
        storiesEventList = listOf(
            StorytellerUserActivity.EventType.VOTED_POLL,
        ),
    )

    /* EVENTS:
    * QUIZ_QUESTION_ANSWER,
    */
    @Keep
    data object TriviaQuizAnswers : StorytellerDisabledFunctionalFeature(
        clipsEventList = listOf(),
        storiesEventList = listOf(
            StorytellerUserActivity.EventType.QUIZ_QUESTION_ANSWER,
        ),
    )
}
