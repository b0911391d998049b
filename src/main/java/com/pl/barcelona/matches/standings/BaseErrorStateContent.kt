/*
 * Keeps a retry callback and renders BaseErrorState with it when invoked.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable

class BaseErrorStateContent(
    private val onRetry: () -> Unit,
) {
    @Composable
    operator fun invoke() = BaseErrorState(onRetry)
}
