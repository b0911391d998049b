/*
 * Draws a centered search error state: an icon, a title and a message stacked vertically, with
 * colors taken from the theme palette depending on whether the theme is dark. The title and
 * message share one regular-weight font family from the theme. The title uses the primary shade at
 * 22sp and the message uses the tertiary shade at 16sp.
 */
package com.torsano.ui.compose.search.results

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import com.torsano.R
import com.torsano.domain.entities.theme.builders.StorytellerFontWeight
import com.torsano.domain.entities.theme.builders.UiTheme
import app.utils.toComposeFontFamily

@Composable
fun SearchErrorView(theme: UiTheme.Theme) {
    val palette = theme.colors
    // Dark themes use the white palette and light themes use the black one, so the text contrasts
    // with the background. Tertiary is the muted shade used for the message body.
    val textColor = if (theme.isDark) {
        palette.white.tertiary
    } else {
        palette.black.tertiary
    }
    // The title follows the same dark/light rule but takes the primary shade, so it stands out
    // above the message.
    val titleColor = if (theme.isDark) palette.white.primary else palette.black.primary
    val fontFamily = theme.font.toComposeFontFamily(
        StorytellerFontWeight.REGULAR
    )

    // The column fills the width and then wraps its content centered, so the stack sits in the
    // middle of whatever space the parent gives it.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.Center),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_search_error),
            contentDescription = stringResource(R.string.search_error_icon_description),
            modifier = Modifier.wrapContentSize()
        )
        // The same 12dp gap separates the icon from the title and the title from the message.
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.search_error_title),
            modifier = Modifier.wrapContentSize().padding(horizontal = 42.dp),
            color = Color(titleColor),
            fontSize = 22.sp,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.search_error_message),
            modifier = Modifier.wrapContentSize().padding(horizontal = 34.dp),
            color = Color(textColor),
            fontSize = 16.sp,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center
        )
    }
}
