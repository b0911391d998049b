/*
 * Reads a ClipHostActivity's launch arguments from its intent and passes them to ClipListScreen.
 * The screen sits inside a full-size box padded to the safe drawing area. Collection id, clip id
 * and opened reason are required and throw IllegalArgumentException when absent; the other extras
 * are optional or default to false. The scroll and media-loading callbacks are wrapped in lambdas
 * that write back to the same activity.
 */
package com.torsano.cliprefactoring.presentation.clip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import app.clip.ClipHostActivity
import cliplist.ClipListScreen
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.search.SearchInput
import java.util.HashMap

@Composable
fun ClipScreenContent(
    viewModel: ClipHostActivity
) {
    Box(modifier = Modifier.fillMaxSize().safeDrawingPadding()) {
                // These reads run inside the composable, so they repeat on each recomposition, and
                // a missing required extra throws during composition.
                val clipCollectionId =
                    viewModel.intent.getStringExtra("ARG_CLIP_COLLECTION_ID")
                        ?: throw IllegalArgumentException(
                            "Intent missing required extra:[clipCollectionId] ARG_CLIP_COLLECTION_ID"
                        )

                val clipId =
                    viewModel.intent.getStringExtra("ARG_CLIP_ID") ?: throw IllegalArgumentException(
                        "Intent missing required extra:[clipId] ARG_CLIP_ID"
                    )
                val clipSearchInput: SearchInput? = IntentCompat.getParcelableExtra(
                    viewModel.intent,
                    "ARG_CLIP_SEARCH_INPUT",
                    SearchInput::class.java
                )
                val useExternalId = viewModel.intent.getBooleanExtra(
                    "ARG_USE_EXTERNAL_ID",
                    false
                ) // Default to false if not present
                val themeString = viewModel.intent.getStringExtra("ARG_THEME")
                // ARG_THEME holds a JSON string that is decoded with the activity's shared Json
                // instance. A null extra gives a null theme, while malformed JSON throws.
                val theme: UiTheme.Theme? = themeString?.let {
                    ClipHostActivity.themeJson.decodeFromString(UiTheme.Theme.serializer(), it)
                }
                val isPtrEnabled = viewModel.intent.getBooleanExtra(
                    "ARG_IS_PTR_ENABLED",
                    false
                )
                val isSingleClip = viewModel.intent.getBooleanExtra(
                    "ARG_IS_SINGLE_CLIP",
                    false
                )

                // The extra must exactly match one OpenedReason serializedValue. An unmatched
                // value makes first throw NoSuchElementException; the IllegalArgumentException
                // below fires only when the extra is absent.
                val openedReason = viewModel.intent.getStringExtra("ARG_OPENED_REASON")?.let {
                    OpenedReason.entries.first { reason -> reason.serializedValue == it }
                } ?: throw IllegalArgumentException("Intent missing required extra: [openedReason] ARG_OPENED_REASON")

                val clipCategoryId: String? =
                    viewModel.intent.getStringExtra("ARG_CLIP_EMBEDDED_CATEGORY_ID")
                // This is null when the intent has no extras bundle or no serializable HashMap
                // under this key. The map's key and value types are not checked.
                val analyticsContext = viewModel.intent.extras?.let { BundleCompat.getSerializable(it, "ARG_ANALYTICS_CONTEXT", HashMap::class.java) }


                ClipListScreen(
                    clipCollectionID = clipCollectionId,
                    startClipId = clipId,
                    startSearchInput = clipSearchInput,
                    clipCategoryId = clipCategoryId,
                    openedReason = openedReason,
                    onScrolledIntoView = SetClipIdLambda(viewModel),
                    onMediaLoadingEvent = SendMediaLoadingEventLambda(viewModel),
                    useExternalId = useExternalId,
                    theme = theme,
                    isPtrEnabled = isPtrEnabled,
                    isSingleClip = isSingleClip,
                    analyticsContext = analyticsContext
                )
    }
}
