package com.torsano.ui.compose.search

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Adds a semantic property to a Compose UI component that marks it as invisible
 * to accessibility services.
 *
 * This method sets the `InvisibleToUser` semantics property on the provided `SemanticsPropertyReceiver`.
 *
 * @param receiver The `SemanticsPropertyReceiver` to which the property is added.
 */
internal object InvisibleToUserSemantics {
    /**
     * InvisibleToUser is experimental in Compose UI, so this opt-in is needed to compile the call.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    operator fun invoke(receiver: SemanticsPropertyReceiver) {
        // The key's presence is what hides the node; Unit is its only value.
        receiver[SemanticsProperties.InvisibleToUser] = Unit
    }

}
