/*
 * Decides, per focus direction, whether focus may leave; FocusPropertiesLambda installs it as the
 * exit rule.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

// Cancels focus moves in the Next and Previous directions.
object FocusDirectionSelector : (FocusDirection) -> FocusRequester {
    override operator fun invoke(focusDirection: FocusDirection): FocusRequester {
        // Any other direction, such as Up, Down, Left or Right, gets Default, so the normal focus
        // search proceeds.
        return when {
            focusDirection == FocusDirection.Next ||
                focusDirection == FocusDirection.Previous -> FocusRequester.Cancel
            else -> FocusRequester.Default
        }
    }
}
