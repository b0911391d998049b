/*
 * Turns any modifier into one that is focusable, tied to the given FocusRequester, and kept from
 * leaving on Next or Previous moves through FocusPropertiesLambda.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.ui.Modifier
import androidx.compose.foundation.focusable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester

class ConditionalFocusLambda(
    private val focusModifier: FocusRequester
) : (Modifier) -> Modifier {
    // Builds a fresh modifier chain; the incoming modifier is not extended.
    override operator fun invoke(modifier: Modifier): Modifier {
        // Output depends solely on the stored requester, so two calls with different modifiers
        // give equivalent chains.
        return Modifier.focusable()
            .focusRequester(focusModifier)
            .focusProperties(FocusPropertiesLambda)
    }
}
