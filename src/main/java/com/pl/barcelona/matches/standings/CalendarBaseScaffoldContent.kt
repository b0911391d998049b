/*
 * Compose pieces for a tab's frame: a scaffold that picks error, loading or content, the spinner
 * and error-with-retry screens it shows, and a debug wrapper. Small holder classes store their
 * arguments and render the matching composable when invoked as functions, so a screen can be
 * passed around as an object.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable
import api.response.ErrorState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pl.barcelona.R
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography

class CalendarBaseScaffoldContent(
    private val loading: Boolean,
    private val error: ErrorState?,
    private val retry: () -> Unit,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() = CalendarBaseScaffold(loading, error, retry, content)
}

/**
 * A tab's frame: the error with a retry after a failure, else the loader while loading, else
 * content.
 */
@Composable
fun CalendarBaseScaffold(
    loading: Boolean,
    error: ErrorState?,
    retry: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The error is tested first, so loading=true with a non-null error still shows the error
    // screen. Content appears only when error is null and loading is false.
    when {
        error != null -> BaseErrorStateContent(retry)()
        loading -> BaseLoadingStateContent()()
        else -> content()
    }
}

@Composable
fun BaseLoadingState() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = Color.Black)
    }
}

@Composable
fun BaseErrorState(onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.common_error_generic),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = typography(BarcelonaFont.CONDENSED).bodyLarge,
        )
        // A click runs the caller's onRetry through BaseErrorRetryClick.
        TextButton(onClick = BaseErrorRetryClick(onRetry)) {
            // Kotlin's uppercase() does not depend on the device locale.
            Text(text = stringResource(R.string.general_retry).uppercase(), color = Color.Black)
        }
    }
}

/**
 * The bracket under its debug controls, which show only in debug mode.
 */
@Composable
fun DebugViewScaffold(debugData: BracketDebugViewData?, content: @Composable () -> Unit) {
    Column {
        // A null debugData makes this comparison false, so only the content is shown.
        if (debugData?.isDebugMode == true) {
            // resetDebugState is passed directly as the click handler, and the label is a fixed
            // literal rather than a string resource.
            TextButton(onClick = debugData.resetDebugState) { Text(text = "RESET", color = Color.Black) }
        }
        content()
    }
}
