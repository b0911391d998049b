package com.torsano.domain.entities.theme.builders

import android.content.Context
import android.content.res.Configuration
import com.torsano.domain.entities.StorytellerListViewStyle

/**
 * The Theme that a list of the given style shows: LIGHT and DARK pick theirs, AUTO follows the
 * system's night mode in the context's configuration.
 */
fun UiTheme.resolveTheme(context: Context, style: StorytellerListViewStyle): UiTheme.Theme = when (style) {
    StorytellerListViewStyle.LIGHT -> light
    StorytellerListViewStyle.DARK -> dark
    else -> activeTheme(
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    )
}
