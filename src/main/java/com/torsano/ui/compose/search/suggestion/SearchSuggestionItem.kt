/*
 * Draws one search suggestion as a row: a search icon, then the suggestion text with the first
 * case-insensitive match of the query shown in bold theme color, then an arrow icon. Tapping the
 * row and tapping the arrow each build an action from the callback, suggestion and query, using
 * two different helpers, and invoke it at once. Neither tap shows a press ripple.
 */
package com.torsano.ui.compose.search.suggestion

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.torsano.R
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.search.DrawableImage
import app.event.UiEvent as SearchEvent

@Composable
internal fun SearchSuggestionItem(
    modifier: Modifier,
    theme: UiTheme.Theme,
    suggestion: String,
    searchEventCallback: (SearchEvent) -> Unit,
    searchText: String
) {
    // Uses the primary theme color when dark and the black primary otherwise; the text color and
    // the arrow tint below repeat the same choice.
    val themeColor = Color(if (theme.isDark) theme.colors.primary else theme.colors.black.primary)
    // Highlight the part of the suggestion that matches the search text
    val annotatedString = remember(searchText, suggestion) {
        buildAnnotatedString {
            // The isNotEmpty guard matters because every string contains the empty string, so an
            // empty query takes the plain branch instead of producing an empty bold span.
            if (searchText.isNotEmpty() && suggestion.contains(searchText, ignoreCase = true)) {
                // Only the first match is highlighted. Example: suggestion "Red Apple" with query
                // "app" gives start 4 and end 7, so the text becomes "Red ", then bold "App", then
                // "le".
                val startIndex =
                    suggestion.indexOf(searchText, ignoreCase = true)
                val endIndex = searchText.length + startIndex
                append(suggestion.substring(startIndex = 0, endIndex = startIndex))
                withStyle(
                    SpanStyle(
                        color = themeColor,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(suggestion.substring(startIndex = startIndex, endIndex = endIndex))
                }
                // This is the rest of the text after the match, and it is empty when the match
                // ends the suggestion.
                append(suggestion.substring(startIndex = endIndex))
            } else {
                append(suggestion)
            }
        }
    }

    // indication = null in the clickable below removes the press ripple, and the remembered
    // interaction source stays the same across recompositions.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(38.dp)
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // The helper is built from the callback, suggestion and query, and the result is
                // invoked right away with no arguments.
                SearchSuggestionEventClick(
                    searchEventCallback,
                    suggestion,
                    searchText
                )()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        DrawableImage(
            modifier = Modifier.size(36.dp),
            drawableRes = R.drawable.ic_search,
            theme = theme,
            size = 36f
        )

        // weight(1f) lets the text take the width left between the two 36dp icons.
        Text(
            annotatedString,
            color = Color(if (theme.isDark) theme.colors.primary else theme.colors.black.primary),
            modifier = Modifier.weight(1f)
                .padding(start = 8.dp)
                .semantics { SearchSuggestionSemantics(annotatedString)(this) },
            textAlign = TextAlign.Start
        )

        // The content description includes the suggestion's plain text, so each arrow is announced
        // with its own suggestion.
        Icon(
            painter = painterResource(R.drawable.ic_upright_arrow),
            contentDescription = "use suggestion ${annotatedString.text}",
            modifier = Modifier.size(36.dp)
                .padding(4.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // The arrow uses a different helper from the row click but passes the same
                    // three arguments.
                    SearchSuggestionClickAction(
                        searchEventCallback,
                        suggestion,
                        searchText
                    )()
                },
            tint = Color(if (theme.isDark) theme.colors.primary else theme.colors.black.primary)
        )
    }
}
