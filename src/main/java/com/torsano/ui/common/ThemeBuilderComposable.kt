/*
 * Stores a drawable, modifier, title and optional color filter so that a ThemeImage can be drawn
 * later from a plain composable lambda. The drawable and filter may be null, and both are handed
 * to ThemeImage exactly as given.
 */
package com.torsano.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import app.di2.ThemeImage
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable

// Re-runs ThemeImage with the captured arguments on recomposition
class ThemeBuilderComposable(
    private val theme: StorytellerDrawable?,
    private val modifier: Modifier,
    private val title: String,
    private val color: ColorFilter?,
    private val changed: Int,
    private val flags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ThemeImage(
            theme,
            modifier,
            title,
            color,
        )
    }
}
