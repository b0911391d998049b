package com.pl.barcelona.core.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The large primary button: a PrimaryButton whose label uses the condensed font at title size.
 */
@Composable
fun LargePortFortePrimaryButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) =
    PrimaryButton(
        modifier = modifier,
        text = text,
        textStyle = typography(BarcelonaFont.CONDENSED).titleMedium,
        onClick = onClick
    )
