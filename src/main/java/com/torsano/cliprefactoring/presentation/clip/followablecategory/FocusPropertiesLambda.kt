/*
 * Installs FocusDirectionSelector as the exit handler, so Next and Previous cannot move focus out.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.ui.focus.FocusProperties

object FocusPropertiesLambda : (FocusProperties) -> Unit {
    override operator fun invoke(
        focusProperties: FocusProperties
    ) {
        focusProperties.exit = FocusDirectionSelector
    }
}
