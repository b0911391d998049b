package com.torsano.ui.compose.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import app.event.SearchUiState

/**
 * A class responsible for syncing text between the search UI state and a text field value
 * in a Compose UI. The primary purpose is to ensure that changes in the search UI state
 * are propagated to the corresponding text field representation.
 *
 * Specifically, it compares the query's text in the search UI state with the text in the
 * text field value state. If the two differ, it replaces the text field value with one holding
 * the query's text and sets the text selection to the end of the text.
 *
 * This class relies on the `SearchUiState` state and a mutable `TextFieldValue`
 * state to perform the synchronization.
 */
internal class QueryTextSync(
    private val query: SearchUiState,
    private val textFieldValue: MutableState<TextFieldValue>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Replaces the value only when the text differs, so typing that already matches the state
        // keeps the user's cursor and selection.
        if (query.query != textFieldValue.value.text) {
            // A fresh TextFieldValue drops any composition and puts a collapsed cursor at the end;
            // e.g. query "cat" gives selection 3..3.
            textFieldValue.value = TextFieldValue(text = query.query).copy(
                selection = TextRange(query.query.length)
            )
        }
    }
}
