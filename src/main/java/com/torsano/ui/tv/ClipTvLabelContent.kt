/*
 * Renders a themed, centred text label of up to two lines inside a Box, with its colour following
 * a selection state.
 */
package com.torsano.ui.tv

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torsano.domain.entities.theme.builders.StorytellerFontWeight
import com.torsano.domain.entities.theme.builders.UiTheme
import common.stringFor
import fonts.fontFamilyFor

/**
 * selected is a State, so reading its value in Content makes the label recompose and switch colour
 * when the selection changes.
 */
class ClipLabelContent(
    private val theme: UiTheme.Theme,
    private val textKey: String,
    private val selected: State<Boolean>,
) {
    @Composable
    fun BoxScope.Content() {
        // The text comes from the theme's string table by textKey. It is black when selected and
        // white otherwise, and the font family stays null, falling back to the default, when the
        // theme has no font.
        Text(
            text = stringFor(theme.strings.key, textKey),
            modifier = Modifier
                .padding(horizontal = 40.dp, vertical = 14.dp),
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = TextStyle(
                color = if (selected.value) Color.Black else Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = theme.font?.let { fontFamilyFor(it, StorytellerFontWeight.MEDIUM) }
            )
        )
    }
}
