/*
 * A stateless holder that renders BaseLoadingState's centred spinner when invoked.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable

class BaseLoadingStateContent {
    @Composable
    operator fun invoke() = BaseLoadingState()
}
