/*
 * Sets a suggestion's accessibility content description by placing the AnnotatedString in a fixed
 * sentence. String interpolation calls its toString, so only the plain text appears, without
 * styling spans.
 */
package com.torsano.ui.compose.search.suggestion

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.AnnotatedString

// === file: SearchSuggestionSemantics.kt ===

internal class SearchSuggestionSemantics(
    val text: AnnotatedString
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        semanticsPropertyReceiver: SemanticsPropertyReceiver
    ) {
        semanticsPropertyReceiver.contentDescription =
            "Perform search for item $text"

    }
}
