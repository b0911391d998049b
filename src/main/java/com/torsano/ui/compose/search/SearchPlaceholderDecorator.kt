package com.torsano.ui.compose.search

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import com.torsano.R

/**
 * Wraps a text field, displaying a placeholder when the text field is empty.
 *
 * @param color the color for the placeholder text
 * @param fontFamily the font family for the placeholder text
 * @param textFieldValue the value of the text field
 */
internal class SearchPlaceholderDecorator(
    private val color: Int,
    private val fontFamily: FontFamily,
    private val textFieldValue: MutableState<TextFieldValue>
) {
    /**
     * @param innerTextField the text field to be wrapped
     */
    @Composable
    operator fun invoke(
        innerTextField: @Composable () -> Unit
    ) {
        // The placeholder shows only while the text is empty. The direct color argument overrides
        // the color in the style.
        if (textFieldValue.value.text.isEmpty()) Text(
            text = androidx.compose.ui.res.stringResource(R.string.search_placeholder),
            color = Color(color),
            style = LocalTextStyle.current.copy(
                color = Color(color),
                fontSize = 18.sp,
                fontFamily = fontFamily
            )
        )
        // Always composed, even when empty, so the editable field and its cursor stay present.
        innerTextField()
    }

}
