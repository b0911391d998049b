/*
 * Creates a StorytellerEmbeddedClipsState and keeps it across recompositions, rebuilding it only
 * when collectionId, topLevelBack or reason change. The JvmName places this function in
 * StorytellerEmbeddedClipsStateKt.
 */
@file:JvmName("StorytellerEmbeddedClipsStateKt")

package com.torsano.ui.compose.embedded

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.torsano.Storyteller
import com.torsano.domain.entities.theme.builders.UiTheme

import java.util.HashMap

@Keep
@Composable
fun rememberStorytellerEmbeddedClipsState(
    collectionId: String,
    topLevelBack: Boolean,
    clipId: String? = null,
    initialCategory: String? = null,
    reason: Storyteller.StorytellerClipsOpenReason? = null,
    clipsTheme: UiTheme? = null,
    context: HashMap<String, String>? = null
) = remember(collectionId, topLevelBack, reason) {
    // The other arguments are read only when the state is built, so changing just clipId,
    // initialCategory, clipsTheme or context keeps the old state. A null reason, or any reason
    // other than DEEPLINK, gives false.
    StorytellerEmbeddedClipsState(
        collectionId = collectionId,
        topLevelBack = topLevelBack,
        clipId = clipId,
        initialCategory = initialCategory,
        isOpenedReasonDeeplink = reason == Storyteller.StorytellerClipsOpenReason.DEEPLINK,
        clipsTheme = clipsTheme,
        context = context
    )
}
