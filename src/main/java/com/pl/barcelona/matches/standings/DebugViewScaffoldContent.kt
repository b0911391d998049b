/*
 * Holds non-null debug data and bracket content, and renders both through DebugViewScaffold when
 * invoked.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable

class DebugViewScaffoldContent(
    private val data: BracketDebugViewData,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() = DebugViewScaffold(data, content)
}
