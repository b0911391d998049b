/*
 * Composable function object that renders ClipTvTitles with the title, clip and theme captured at
 * construction each time it is invoked.
 */
package com.torsano.ui.tv

import androidx.compose.runtime.Composable
import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.entities.theme.builders.UiTheme
import tvclips.ClipTvTitles

class ClipTitleLambda(private val title: String,
                      private val clip2: Clip, private val theme2: UiTheme) :
        @Composable () -> Unit {
    @Composable override fun invoke() {
        ClipTvTitles(title, clip2, theme2)
    }
}
