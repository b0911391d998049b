package com.torsano.ui.compose.search

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Singleton object responsible for adding a descriptive content description
 * to a Compose UI element that represents search functionality.
 *
 * Provides a clear and descriptive text for accessibility tools, such as screen readers,
 * to communicate the purpose of the associated UI element. This content description is added
 * to a Compose element via the `SemanticsPropertyReceiver`.
 *
 * The content description set by this function is:
 * "Search. Button. Enter text in the Search field to Search".
 *
 * It is meant to enhance the accessibility of UI elements by ensuring they are properly labeled
 * for users relying on accessibility features.
 *
 * This function is typically applied in context with Compose's semantics API.
 */
internal object SearchButtonSemantics {
    operator fun invoke(receiver: SemanticsPropertyReceiver) {
        // Overwrites any content description set earlier on this receiver. The text is a fixed
        // literal, not a string resource, so it does not follow the device locale.
        receiver.contentDescription =
            "Search. Button. Enter text in the Search field to Search"
    }

}
