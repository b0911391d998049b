package com.torsano.ui.compose.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import searchui.QueryChanged
import app.event.UiEvent

/**
 * A class responsible for handling changes to a text field's value and emitting queries using
 * a provided callback. This mechanism ensures that the input length is capped at a predefined limit
 * (32 characters) and updates the state with the processed value.
 *
 * @param textFieldValue A mutable state holding the current value of the text field. This state is updated
 *                       with the new value based on the input received.
 * @param onQueryChanged A callback invoked with the processed text query (after truncating to 32 characters).
 */
internal class QueryInputHandler(
    private val textFieldValue: MutableState<TextFieldValue>,
    private val onQueryChanged: (UiEvent) -> Unit,
) {
    operator fun invoke(value: TextFieldValue) {
        // Caps input at 32 characters; e.g. pasting 40 keeps the first 32. TextFieldValue clamps
        // the selection to the shorter text.
        val processedValue = if (value.text.length > 32) {
            value.copy(text = value.text.take(32))
        } else {
            value
        }
        // The stored value and the sent event carry the same truncated text.
        textFieldValue.value = processedValue
        onQueryChanged(QueryChanged(processedValue.text))
    }
}
