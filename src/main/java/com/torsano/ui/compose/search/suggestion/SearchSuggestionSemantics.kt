package com.torsano.ui.compose.search.suggestion

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.r
import androidx.compose.ui.text.g

// === file: SearchSuggestionSemantics.kt ===

internal class SearchSuggestionSemantics(
    val text: g
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        semanticsPropertyReceiver: SemanticsPropertyReceiver
    ) {
        // The label interpolates text through its toString(), so the wording after "item" is
        // whatever that returns.
        r.f(
            semanticsPropertyReceiver,
            "Perform search for item $text"
        )
    }
}
