/*
 * Composable that draws a single Image, not a text element, with its painter and content
 * description looked up by resource id.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

internal object TabPlaceholderTextContent : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Image(
            painterResource(2131232094),
            stringResource(2132018678),
        )
    }

}
