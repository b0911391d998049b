/*
 * Wraps a header call with fixed text, theme and style in a stored composable lambda that can be
 * passed around and invoked later.
 */
package com.torsano.ui.home

import androidx.compose.runtime.Composable
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme

class ListHeaderComposable(
    private val text: String,
    private val theme: UiTheme,
    private val style: StorytellerListViewStyle
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ListHeader(text, theme, style)
    }
}
