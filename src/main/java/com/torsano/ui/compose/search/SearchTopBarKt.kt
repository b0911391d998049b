/*
 * Draws a search bar row with a leading icon box, a themed single-line query field and a trailing
 * box that shows a search text, a close icon or nothing. The field holds its own TextFieldValue
 * but follows searchUiState: each accepted edit goes out through searchEventCallback, and a change
 * of queryText replaces the local value. searchViewModel.focusEvents moves focus from outside,
 * while a saved flag limits the first focus request to one per saved state. Both the keyboard
 * submit and the trailing search text hide the keyboard, clear focus and send
 * OnSearchTriggered(true). theme.isDark chooses between the white and black theme colors and
 * between pairs of color resources.
 */
package com.torsano.ui.compose.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import coil.compose.rememberAsyncImagePainter
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableFile
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource
import com.torsano.domain.entities.theme.builders.StorytellerFontWeight
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.debounceClickable
import app.utils.toComposeFontFamily
import kotlinx.coroutines.launch
import modifiers.focusHighlight
import app.event.SearchUiState
import app.event.ThemeResolver.resolve as searchIconColor
import app.event.NoArgEvents
import app.event.OnFocusChanged
import app.event.OnSearchTriggered
import app.event.UiEvent
import searchui.QueryChanged
import app.search.SearchViewModel

@Composable
internal fun SearchTopBar(
    modifier: Modifier = Modifier,
    theme: UiTheme.Theme,
    searchViewModel: SearchViewModel,
    searchUiState: SearchUiState,
    searchEventCallback: (UiEvent) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    val localFocusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    val view = LocalView.current
    val context = LocalContext.current
    // isFocused drives the highlight of the leading box, while hasFocus drives the highlight of
    // the trailing box.
    val isFocused = remember { mutableStateOf(false) }
    val hasFocus = remember { mutableStateOf(false) }
    // The field value lives only in memory, so after recreation it starts empty and the queryText
    // sync effect below fills it in again.
    val value = remember { mutableStateOf(TextFieldValue("")) }
    // rememberSaveable keeps this flag through recreation, unlike the plain remember states around
    // it, which go back to their defaults.
    val isInitialFocusRequested = rememberSaveable { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Focus the search field only once, not again after a configuration change
    LaunchedEffect(Unit) {
        if (!isInitialFocusRequested.value) {
            isInitialFocusRequested.value = true
            focusRequester.requestFocus()
        }
    }

    // The collect suspends for as long as this composable stays in composition, so every focus
    // event from the view model is handled here.
    LaunchedEffect(Unit) {
        searchViewModel.focusEvents.collect { requestFocus ->
            coroutineScope.launch {
                // true focuses the field and moves the cursor to the end, so "abc" gets
                // TextRange(3). false clears focus both in Compose and on the hosting Android
                // view.
                if (requestFocus) {
                    focusRequester.requestFocus()
                    value.value = value.value.copy(selection = TextRange(value.value.text.length))
                } else {
                    localFocusManager.clearFocus()
                    view.clearFocus()
                }
            }
        }
    }

    // Keep the text field in sync with the query held by the UI state
    LaunchedEffect(searchUiState.queryText) {
        // The check skips text the user just typed, which already matches, so the cursor is not
        // forced to the end on each keystroke. An external change to "cat" puts the cursor at 3.
        if (value.value.text != searchUiState.queryText) {
            value.value = TextFieldValue(
                searchUiState.queryText,
                TextRange(searchUiState.queryText.length)
            )
        }
    }

    // Theme stuff
    val usingSystemDarkTheme = theme.isDark
    val themeColors = theme.colors
    // Placeholder text uses the secondary shade, while typed text, cursor and trailing controls
    // use the primary shade of the same white or black set.
    val iconTint = if (usingSystemDarkTheme) {
        themeColors.white.secondary
    } else {
        themeColors.black.secondary
    }
    val cursorBrushColor = if (usingSystemDarkTheme) {
        themeColors.white.primary
    } else {
        themeColors.black.primary
    }
    // With no theme icon the built-in drawable is used. A DrawableFile is loaded from its url, and
    // that same drawable is shown until the load finishes.
    val backIconPainter = when (val backIcon = theme.search.backIcon) {
        null -> painterResource(2131232081)
        is DrawableResource -> painterResource(backIcon.drawable)
        is DrawableFile -> rememberAsyncImagePainter(
            model = backIcon.url,
            placeholder = painterResource(2131232081)
        )
    }
    // Typed text and the placeholder both use this font family, so the two line up in the field.
    val fontFamily = theme.font.toComposeFontFamily(StorytellerFontWeight.REGULAR)

    // The IME search key is offered only while searching is allowed and the field has text. For
    // example, "abc" gives Search, but an empty field or a disabled action gives None.
    val keyboardOptions = if (!searchUiState.isSearchActionDisabled && value.value.text.isNotEmpty()) {
        KeyboardOptions(imeAction = ImeAction.Search)
    } else {
        KeyboardOptions(imeAction = ImeAction.None)
    }
    // Submitting hides the keyboard and clears focus before sending the query. The query sent is
    // searchUiState.queryText, not the field's local text.
    val keyboardActions = if (searchUiState.isSearchActionDisabled) {
        KeyboardActions.Default
    } else {
        KeyboardActions(
            onSearch = {
                keyboardController?.hide()
                localFocusManager.clearFocus()
                searchEventCallback.invoke(OnSearchTriggered(true))
            }
        )
    }
    // Edits longer than this are rejected whole. A paste that would make 33 characters leaves the
    // old value in place and sends no event.
    val maxQueryLength = 32

    // Children from start to end are the leading icon box, an 8dp gap, the field box that takes
    // the leftover width, and the trailing button box.
    Row(
        modifier = modifier
            .height(SearchBarHeight)
            .fillMaxWidth()
            .padding(start = 8.dp, top = 4.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading box has no ripple. When it has focus, its state and a color lambda go to
        // focusHighlight, and a click sends the same event as the trailing close icon.
        Box(
            modifier = Modifier
                .size(SearchBarHeight)
                .onFocusChanged { isFocused.value = it.isFocused }
                .focusHighlight(isFocused.value) {
                    Color(if (theme.isDark) theme.colors.white.primary else theme.colors.black.primary)
                }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { searchEventCallback.invoke(NoArgEvents.firstSingleton) }
                )
        ) {
            // This tint comes from a pair of color resources picked by the dark flag, while the
            // search and clear icons take their tint from searchIconColor.
            Icon(
                painter = backIconPainter,
                contentDescription = stringResource(2132018658),
                tint = Color(
                    ResourcesCompat.getColor(
                        view.context.resources,
                        if (usingSystemDarkTheme) 2131100840 else 2131100841,
                        null
                    )
                )
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives this box whatever width the fixed-size leading box, the gap and the
        // wrapped trailing box leave over.
        Box(
            modifier = Modifier
                .height(40.dp)
                .weight(1f)
                .background(
                    colorResource(if (usingSystemDarkTheme) 2131100837 else 2131100838),
                    RoundedCornerShape(4.dp)
                )
                .focusable(false),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.focusable(false),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(2131232096),
                    contentDescription = stringResource(2132018678),
                    modifier = Modifier
                        .semantics { role = Role.Image }
                        .padding(start = 8.dp)
                        .size(20.dp)
                        .focusable(false),
                    tint = Color(searchIconColor(theme, view.context))
                )
                // The field's own weight(1f) fills the inner row once the leading icon and the
                // clear button, if it is shown, have their widths.
                BasicTextField(
                    modifier = Modifier
                        .weight(1f)
                        .onFocusChanged { focusState ->
                            if (focusState.isFocused) {
                                // Only gaining focus is reported, and it is reported again each
                                // time the field gains focus. Losing focus sends no event.
                                searchEventCallback.invoke(OnFocusChanged(true))
                            }
                        }
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .padding(horizontal = 2.dp)
                        .background(Color.Transparent)
                        .semantics { contentDescription = context.getString(2132018678) },
                    value = value.value,
                    onValueChange = {
                        if (it.text.length <= maxQueryLength) {
                            // Any change that passes the length check is stored and reported,
                            // including a cursor-only move, which sends the same text again.
                            value.value = it
                            searchEventCallback.invoke(
                                if (it.text.isEmpty()) {
                                    // An emptied field sends the same event as the clear button,
                                    // and any other text is sent as QueryChanged.
                                    NoArgEvents.secondSingleton
                                } else {
                                    QueryChanged(it.text)
                                }
                            )
                        }
                    },
                    singleLine = true,
                    textStyle = TextStyle.Default.copy(
                        color = Color(cursorBrushColor),
                        fontSize = 18.sp,
                        fontFamily = fontFamily,
                        textAlign = TextAlign.Start
                    ),
                    cursorBrush = SolidColor(Color(cursorBrushColor)),
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // The placeholder is drawn in the same box, under innerTextField, only
                            // while the local text is empty.
                            if (value.value.text.isEmpty()) {
                                Text(
                                    text = stringResource(2132018678),
                                    color = Color(iconTint),
                                    fontSize = 18.sp,
                                    fontFamily = fontFamily
                                )
                            }
                            innerTextField()
                        }
                    }
                )
                // The clear button only sends the clear event. The field empties once
                // searchUiState.queryText changes and the sync effect above runs, and the
                // keyboard is shown again so typing can continue.
                if (searchUiState.isClearButtonVisible) {
                    IconButton(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(20.dp),
                        onClick = {
                            searchEventCallback.invoke(NoArgEvents.secondSingleton)
                            keyboardController?.show()
                        }
                    ) {
                        Icon(
                            painter = painterResource(2131232082),
                            contentDescription = stringResource(2132018679),
                            tint = Color(searchIconColor(theme, view.context))
                        )
                    }
                }
            }
        }
        // The search Text and the close Image share this interaction source. Only one of them is
        // in composition at a time.
        val interactionSource = remember { MutableInteractionSource() }
        // Action run by the debounced click on the trailing button
        val debouncedAction = remember { mutableStateOf<(() -> Unit)?>(null) }
        // A debounced click on the box and a plain click on its child both run the same stored
        // action, so the box never keeps a lambda of its own.
        Box(
            modifier = Modifier
                .debounceClickable { debouncedAction.value?.invoke() }
                .onFocusChanged { hasFocus.value = it.isFocused }
                .focusHighlight(hasFocus.value) {
                    Color(if (theme.isDark) theme.colors.white.primary else theme.colors.black.primary)
                }
                .wrapContentSize()
                .padding(start = 8.dp, top = 4.dp, end = 8.dp)
        ) {
            if (searchUiState.isSearchButtonVisible) {
                // The action is reassigned on each composition so that a click submits the current
                // searchUiState.queryText rather than the one seen when the lambda was first
                // built.
                debouncedAction.value = {
                    if (searchUiState.queryText.isNotEmpty()) {
                        keyboardController?.hide()
                        localFocusManager.clearFocus()
                        searchEventCallback.invoke(OnSearchTriggered(true))
                    }
                }
                Text(
                    text = stringResource(2132018744),
                    modifier = Modifier
                        .focusable(true)
                        .align(Alignment.Center)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = searchUiState.queryText.isNotEmpty(),
                            onClick = { debouncedAction.value?.invoke() }
                        )
                        .semantics { role = Role.Button },
                    color = Color(cursorBrushColor)
                )
            } else if (searchUiState.isCloseButtonVisible) {
                // The close action sends the same event as the leading icon box.
                debouncedAction.value = {
                    searchEventCallback.invoke(NoArgEvents.firstSingleton)
                }
                Image(
                    painter = painterResource(2131232082),
                    contentDescription = stringResource(2132018679),
                    modifier = Modifier
                        .focusable(true)
                        .size(SearchBarHeight)
                        .align(Alignment.Center)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { debouncedAction.value?.invoke() }
                        ),
                    colorFilter = ColorFilter.tint(Color(cursorBrushColor))
                )
            } else {
                // With neither button shown, the stored action is cleared, so a click on the empty
                // box does nothing.
                debouncedAction.value = null
            }
        }
    }
}
