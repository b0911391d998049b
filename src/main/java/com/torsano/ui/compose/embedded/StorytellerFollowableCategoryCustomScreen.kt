/*
 * Holds the modifier, category and back callback for a custom followable-category screen, kept
 * through code shrinking by @Keep.
 */
package com.torsano.ui.compose.embedded

import androidx.annotation.Keep
import androidx.compose.ui.Modifier
import com.torsano.domain.entities.StorytellerCategory

@Keep
data class StorytellerFollowableCategoryCustomScreen(
    val modifier: Modifier,
    val category: StorytellerCategory,
    val onBackClicked: () -> Unit,
)
