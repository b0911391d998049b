/*
 * Builds the embedded clips state from the fragment's argument bundle, reading each option by its
 * key; absent optional values become null or false.
 */
package com.torsano.ui.pager

import androidx.core.os.BundleCompat
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

class EmbeddedClipsStateFactory(private val fragment: StorytellerClipsFragment) : () -> StorytellerEmbeddedClipsState {
    override fun invoke(): StorytellerEmbeddedClipsState {
        val args = fragment.requireArguments()
        // A missing collection id becomes an empty string, so the collection id is never null
        // while the clip and category ids may be.
        val collId = args.getString("ARG_COLLECTION_ID") ?: ""
        val allowBack = fragment.requireArguments().getBoolean("ARG_CLIP_IS_BACK_ENABLED", false)
        val clipId = fragment.requireArguments().getString("ARG_CLIP_ID")
        val embeddedCat = fragment.requireArguments().getString("ARG_CLIP_EMBEDDED_CATEGORY_ID")
        
        val themeJson = fragment.requireArguments().getString("ARG_THEME")
        // The theme is stored as JSON text and decoded with the fragment's shared Json instance;
        // without a theme the state gets null, and malformed JSON throws from decodeFromString.
        val themeObj = if (themeJson != null) {
            StorytellerClipsFragment.json.decodeFromString(UiTheme.serializer(), themeJson)
        } else {
            null
        }
        
        val deepLinkFlag = fragment.requireArguments().getBoolean("ARG_IS_OPENED_REASON_DEEPLINK", false)
        val trackingMap = BundleCompat.getSerializable(
            fragment.requireArguments(),
            "ARG_ANALYTICS_CONTEXT",
            HashMap::class.java
        )
        // The safe cast yields null when no map was stored; generic types are erased, so only the
        // HashMap class is checked.
        val typedMap = trackingMap as? HashMap<String, String>
        
        return StorytellerEmbeddedClipsState(
            collId,
            allowBack,
            clipId,
            embeddedCat,
            deepLinkFlag,
            themeObj,
            typedMap
        )
    }
}
