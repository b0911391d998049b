/*
 * Shows a full-screen, centred empty-search state: an image, a title and a message, stacked with
 * 12dp gaps. Text colours come from the theme's black palette on light themes and its white
 * palette on dark ones. The title uses the primary shade and the message uses the tertiary shade.
 * Both texts share the theme font at regular weight.
 */
package com.torsano.ui.compose.search.results

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.utils.toComposeFontFamily
import com.torsano.R
import com.torsano.domain.entities.theme.builders.StorytellerFontWeight
import com.torsano.domain.entities.theme.builders.UiTheme

// === file: SearchNoResultsKt.kt ===

@Composable
internal fun SearchNoResultsView(
    theme: UiTheme.Theme,
    modifier: Modifier = Modifier
) {
    val colors = theme.colors
    // The tertiary shade is used only for the message, so it reads as secondary to the title.
    val textSecondaryColor = if (!theme.isDark) {
        colors.black.tertiary
    } else {
        colors.white.tertiary
    }

    val textPrimaryColor = if (!theme.isDark) {
        colors.black.primary
    } else {
        colors.white.primary
    }
    // The font family is built once and passed to both Text calls, so the two texts always match.
    val gilroyFont = theme.font.toComposeFontFamily(StorytellerFontWeight.REGULAR)

    // The caller's modifier is applied first and fillMaxSize is added after it, so the Box takes
    // all the space the caller allows and centres the column inside it.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The column spans the full width but wraps its content height, so Box's Center alignment
        // decides the vertical position.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentSize(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image's content description reuses the title string, so accessibility services
            // announce the same phrase as the visible heading.
            Image(
                painter = painterResource(
                    id = R.drawable.stryly_img_404
                ),
                contentDescription = stringResource(
                    R.string.storyteller_no_search_results_title
                ),
                modifier = Modifier.wrapContentSize(),
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = stringResource(R.string.storyteller_no_search_results_title),
                modifier = Modifier.wrapContentSize(),
                color = Color(textPrimaryColor),
                fontSize = 22.sp,
                fontFamily = gilroyFont,
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The 34dp horizontal padding narrows the wrapped message, and TextAlign.Center
            // centres each line once the text breaks across lines.
            Text(
                text = stringResource(R.string.storyteller_no_search_results_message),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 34.dp),
                color = Color(textSecondaryColor),
                fontSize = 16.sp,
                fontFamily = gilroyFont,
                textAlign = TextAlign.Center,
            )
        }
    }
}
