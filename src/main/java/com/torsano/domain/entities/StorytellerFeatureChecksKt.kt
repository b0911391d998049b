/*
 * Each check reports a feature as disabled only when every event that the feature lists appears
 * among the events of all currently disabled features combined.
 */
package com.torsano.domain.entities

import com.torsano.Storyteller

fun Storyteller.Companion.isClipLikesDisabled(): Boolean {
    // Flattening merges the event lists of several disabled features, so the required events may
    // come from different entries; an empty required list yields true.
    val isClipLikesDisabled = disabledFunctionalFeatures.get()
        .map { it.clipsEventList }
        .flatten()
        .containsAll(StorytellerDisabledFunctionalFeature.ClipLikes.clipsEventList)
    return isClipLikesDisabled
}

fun Storyteller.Companion.isClipViewedStatusDisabled(): Boolean {
    val isClipViewedStatusDisabled = disabledFunctionalFeatures.get()
        .map { it.clipsEventList }
        .flatten()
        .containsAll(StorytellerDisabledFunctionalFeature.ClipViewedStatus.clipsEventList)
    return isClipViewedStatusDisabled
}

/**
 * This check uses story event lists instead of clip event lists.
 */
fun Storyteller.Companion.isPageReadStatusDisabled(): Boolean {
    val isPageReadStatusDisabled = disabledFunctionalFeatures.get()
        .map { it.storiesEventList }
        .flatten()
        .containsAll(StorytellerDisabledFunctionalFeature.PageReadStatus.storiesEventList)
    return isPageReadStatusDisabled
}
