/*
 * Sets a node's accessibility content description to the story pagination plural string for count,
 * with the context read from DependencyGraph.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import di.DependencyGraph
import com.torsano.R

internal class PluralContentDescriptionAlt(
    private val count: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        val context = DependencyGraph.getInstance().context
        // count is passed twice, once to pick the plural form and once as the format argument, so
        // 3 picks that form and shows 3.
        val description = context.resources.getQuantityString(R.plurals.story_pagination_description, count, count)
        semantics.contentDescription = description
    }
}
