/*
 * Two composables for the SSO pages: a single-line outlined text field and the page's
 * call-to-action button. TextInputField only reads value.value and hands each edit to
 * onValueChange, so the caller must write the new text back into the state or the field keeps
 * showing the old text. Both use fixed black-based colours; an error changes only the outline and
 * cursor colour, never the text or label colour.
 */
package com.pl.barcelona.onboarding

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A labelled text field of the SSO pages. A number-password keyboard also hides what is typed; an
 * error paints the outline in errorTextColor.
 */
@Composable
internal fun TextInputField(
    @StringRes label: Int,
    value: MutableState<String>,
    isError: Boolean,
    modifier: Modifier = Modifier,
    errorTextColor: Color = Color(android.graphics.Color.parseColor("#600000")),
    keyboardType: KeyboardType = KeyboardType.Text,
    layoutPadding: Dp = 4.dp,
    onValueChange: (String) -> Unit,
) {
    // Reading value.value here makes the field recompose whenever the state changes. layoutPadding
    // is added above and below, so the default 4.dp adds 8.dp of height in all.
    OutlinedTextField(
        value = value.value,
        onValueChange = onValueChange,
        modifier = modifier.padding(vertical = layoutPadding),
        label = { Text(stringResource(label)) },
        isError = isError,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        visualTransformation = if (keyboardType == KeyboardType.NumberPassword) {
            // Only KeyboardType.NumberPassword masks the text; keyboardType also picks the
            // on-screen keyboard through keyboardOptions.
            PasswordVisualTransformation()
        } else {
            // Every other keyboard type shows the typed text unchanged.
            VisualTransformation.None
        },
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color.Black,
            unfocusedTextColor = Color.Black,
            errorTextColor = Color.Black,
            cursorColor = Color.Black,
            errorCursorColor = errorTextColor,
            focusedBorderColor = Color.Black,
            unfocusedBorderColor = Color.Black,
            errorBorderColor = errorTextColor,
            focusedLabelColor = Color.Black,
            unfocusedLabelColor = Color.Black,
            errorLabelColor = Color.Black,
        ),
    )
}

/** The page's main button; black, greyed out while disabled. */
@Composable
internal fun CtaButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // While enabled is false, the button uses the light grey container and dark grey content and
    // does not call onClick; content is laid out in a row.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = Color.Black, contentColor = Color.White, disabledContainerColor = Color.LightGray, disabledContentColor = Color.DarkGray),
        content = content,
    )
}
