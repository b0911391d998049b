/*
 * Composable status view for a screen. Loading takes priority over an error, and with neither flag
 * set it draws nothing at all.
 */
package com.pl.barcelona.core.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import api.response.ErrorState
import com.pl.barcelona.R

/**
 * Full-screen loader while loading; otherwise, with an error, the error text and a retry button.
 */
@Composable
fun ErrorView(isLoading: Boolean, error: ErrorState?, onReloadButtonClick: () -> Unit) {
    // When both isLoading and error are set, only the spinner is shown.
    if (isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = Color.Black)
        }
    } else if (error != null) {
        // Reached only when not loading and error is non-null.
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The same fixed message shows for every error state.
            Text(text = stringResource(R.string.common_error_generic), color = Color.Black, textAlign = TextAlign.Center)
            TextButton(onClick = onReloadButtonClick) {
                // String.uppercase() applies locale-independent rules, so the label's casing does
                // not change with the device language.
                Text(text = stringResource(R.string.general_retry).uppercase(), color = Color.Black)
            }
        }
    }
}
