package com.torsano.ui.compose.search

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import com.torsano.R

/**
 * Adds accessibility semantics to a Compose UI component to describe it as a search field.
 * This is particularly useful for improving accessibility, enabling screen readers and other
 * assistive technologies to correctly identify the purpose of the component.
 *
 * The method modifies the semantics of the component by setting the `stateDescription` property to "Search field"
 * and providing a `contentDescription` based on a string resource.
 *
 * @param receiver The `SemanticsPropertyReceiver` to which the accessibility properties are added.
 */
internal class SearchFieldDescription(private val context: Context) {
    operator fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.apply {
            // stateDescription is a fixed literal, while contentDescription comes from resources
            // and follows the locale of the given context.
            stateDescription = "Search field"
            contentDescription = context.resources.getString(R.string.search_description)
        }
    }
}
