/*
 * Composable with no parameters or state that draws one Image, loading its painter and content
 * description from app resources by numeric id.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

internal object TabPlaceholderIconContent : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Image(
            painterResource(2131232081),
            stringResource(2132018662),
        )
    }

}
