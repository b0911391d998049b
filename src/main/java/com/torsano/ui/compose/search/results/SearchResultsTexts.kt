package com.torsano.ui.compose.search.results

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torsano.domain.entities.theme.builders.UiTheme

/** The "no clips" / "no stories" line that stands in a results section with nothing found. */
@Composable
internal fun NoResultsTextView(modifier: Modifier, text: String, textColor: Int, font: FontFamily?) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        color = Color(textColor),
        fontFamily = font,
        fontSize = 16.sp,
        textAlign = TextAlign.Center,
    )
}

/** A results section's title ("Clips", "Stories"), styled as the theme's list titles. */
@Composable
internal fun SearchSectionHeader(title: String, theme: UiTheme.Theme.Lists.Title, fontFamily: FontFamily?) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        fontFamily = fontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = theme.textSize.sp,
        lineHeight = theme.lineHeight.sp,
    )
}
