/*
 * Shows a dimmed full-screen overlay in which the user picks an avatar from a grid and saves it,
 * or dismisses it. AvatarPickerOverlay reads the view model's screen state and shows one of three
 * bottom sheets: a loading placeholder, an error sheet with retry, or the selectable grid. All
 * three are built on OverlayScaffold, whose close row reports a null URL through the same save
 * callback. A chosen URL, or that null, reaches the caller as ProfileAction.OnSaveAvatarPressed,
 * while taps on the dim area and the back key send OnTappedOutsideAvatarPickerOverlay.
 */
package com.pl.barcelona.account.profile.components

import android.graphics.Color as AndroidColor
import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.GlideImage
import com.pl.barcelona.R
import com.pl.barcelona.account.profile.ProfileAction
import com.pl.barcelona.core.compose.PrimaryButton
import com.pl.barcelona.core.compose.addIf
import com.pl.barcelona.nam.AvatarsGridNamViewModel
import com.pl.barcelona.nam.AvatarsGridScreenState
import com.pl.barcelona.nam.NamSingletonCallback

@Composable
fun AvatarPickerOverlay(
    viewModel: AvatarsGridNamViewModel,
    isSaving: Boolean,
    setAction: (ProfileAction) -> Unit
) {
    // The value is cast to AvatarsGridScreenState, and the branches below read isLoading, error
    // and avatars from it.
    val state = viewModel.screenState.collectAsState().value as AvatarsGridScreenState

    // Back presses are handled like a tap outside, so they go to the profile's action handler
    // instead of the default back behaviour.
    BackHandler {
        setAction(ProfileAction.OnTappedOutsideAvatarPickerOverlay)
    }
    // The scrim is clickable with its own interaction source and no indication, so tapping the
    // dark area dismisses without a ripple. BottomCenter alignment pins the sheet to the bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Black.copy(alpha = 0.6f), shape = RectangleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    setAction(ProfileAction.OnTappedOutsideAvatarPickerOverlay)
                },
            ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Loading is checked first, so a state that is loading and also has an error shows the
        // loading sheet.
        if (state.isLoading) {
            ProfileAvatarPickerLoadingState(
                onSaveButtonClicked = { url ->
                    setAction(ProfileAction.OnSaveAvatarPressed(url))
                }
            )
        } else if (state.error != null) {
            // Retry goes to the view model's own setAction with NamSingletonCallback.INSTANCE, not
            // to the profile's setAction.
            ProfileAvatarPickerErrorState(
                retry = { viewModel.setAction(NamSingletonCallback.INSTANCE) },
                onSaveButtonClicked = { url ->
                    setAction(ProfileAction.OnSaveAvatarPressed(url))
                }
            )
        } else {
            // Only this branch gets isSaving, because only the grid sheet has a save button. Each
            // avatar contributes its params.iconUrl.
            ProfileAvatarPicker(
                modifier = Modifier,
                avatarUrls = state.avatars.map { it.params.iconUrl },
                isSaving = isSaving,
                onSaveButtonClicked = { url ->
                    setAction(ProfileAction.OnSaveAvatarPressed(url))
                },
            )
        }
    }
}

/**
 * Draws one tile: a yellow rounded background under a cropped image, plus a black border and a
 * check badge when selected. The clip comes before clickable, so the touch ripple stays inside the
 * 10dp rounded corners.
 */
@Composable
fun AvatarThumbnailItem(
    modifier: Modifier,
    imgUrl: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val containerShape = RoundedCornerShape(10.dp)
    Box(
        modifier = modifier
            .background(
                color = Color(AndroidColor.parseColor("#F3CB59")),
                shape = containerShape
            )
            .addIf(isSelected) {
                border(4.dp, Color.Black, containerShape)
            }
            .clip(containerShape)
            .clickable {
                onClick()
            },
        contentAlignment = Alignment.BottomEnd
    ) {
        // The image is clipped again with the same shape, so its corners match the tile.
        GlideImage(
            model = imgUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(containerShape),
            contentScale = ContentScale.Crop,
        )
        // The badge lands in the bottom-end corner through the parent's contentAlignment. Padding
        // before background insets it 8dp, and the 4dp icon padding inside the 24dp circle leaves
        // a 16dp check.
        if (isSelected) {
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .background(colorResource(R.color.red), CircleShape)
                    .size(24.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(4.dp)
                        .fillMaxSize(),
                    tint = Color.Black
                )
            }
        }
    }
}

/**
 * Wraps sheet content in a white panel with 24dp top corners and a titled close row. Closing calls
 * onSaveButtonClicked(null), so a null URL means the user left without choosing.
 */
@Composable
private fun OverlayScaffold(
    modifier: Modifier = Modifier,
    @StringRes titleResource: Int,
    onSaveButtonClicked: (url: String?) -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Box(
        modifier = modifier
            .background(
                color = Color.White,
                shape = RoundedCornerShape(
                    topStart = 24.dp,
                    topEnd = 24.dp
                )
            )
            // Swallows taps so they don't reach the dismissing overlay behind
            .clickable(
                interactionSource = null,
                indication = null,
            ) { },
    ) {
        Column(
            modifier = modifier
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp, bottom = 36.dp)
                .fillMaxWidth(),
        ) {
            // The title string is uppercased at display time.
            CloseButtonRow(
                title = stringResource(titleResource).uppercase(),
                onClose = {
                    onSaveButtonClicked(null)
                }
            )

            // Content runs in ColumnScope, so callers can use weight, as the grid does.
            content()
        }
    }
}

@Composable
fun ProfileAvatarPicker(
    modifier: Modifier = Modifier,
    avatarUrls: List<String>,
    isSaving: Boolean,
    onSaveButtonClicked: (avatarUrl: String?) -> Unit
) {
    // Selection starts empty. Because the save button uses isNotBlank, saving stays disabled until
    // a tile is tapped. The state is remembered, so it is kept across recompositions of this
    // picker.
    var selectedImgUrl by remember { mutableStateOf("") }

    OverlayScaffold(modifier, R.string.onb_avatar, onSaveButtonClicked) {
        // The grid has three fixed columns across 70% of the width. weight(1f, fill = false) lets
        // it take at most the space left in the column, so a long list scrolls instead of pushing
        // the save button out of the sheet.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .padding(vertical = 24.dp)
                .fillMaxWidth(0.7f)
                .weight(1f, fill = false),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Selection is matched by URL, so two entries with the same URL would both show as
            // selected.
            itemsIndexed(avatarUrls) { _, url ->
                AvatarThumbnailItem(
                    modifier = Modifier.aspectRatio(1.0f),
                    imgUrl = url,
                    isSelected = url == selectedImgUrl,
                    onClick = {
                        selectedImgUrl = url
                    }
                )
            }
        }

        // Whether the button is enabled depends only on there being a selection. While isSaving is
        // true, a progress indicator is passed as the button content.
        PrimaryButton(
            text = stringResource(R.string.profile_save).uppercase(),
            enabled = selectedImgUrl.isNotBlank(),
            content = if (isSaving) {{ CircularProgressIndicator() }} else null,
            onClick = {
                onSaveButtonClicked(selectedImgUrl)
            }
        )
    }
}

/**
 * The error sheet is titled profile_picture and holds only a retry button. Its close row still
 * reports null.
 */
@Composable
private fun ProfileAvatarPickerErrorState(
    modifier: Modifier = Modifier,
    retry: () -> Unit,
    onSaveButtonClicked: (avatarUrl: String?) -> Unit
) {
    OverlayScaffold(modifier, R.string.profile_picture, onSaveButtonClicked) {
        PrimaryButton(
            modifier = Modifier.padding(top = 32.dp),
            text = stringResource(R.string.ui_try_again),
            onClick = { retry() }
        )
    }
}

/**
 * The loading sheet has no save button, so the only output from here is the null sent by the close
 * row.
 */
@Composable
private fun ProfileAvatarPickerLoadingState(
    modifier: Modifier = Modifier,
    onSaveButtonClicked: (avatarUrl: String?) -> Unit,
) {
    OverlayScaffold(modifier, R.string.onb_avatar, onSaveButtonClicked) {
        avatarPlaceholderGrid()
    }
}

/**
 * Preview of the grid with eight placeholder URLs, no saving in progress and a callback that does
 * nothing.
 */
@Composable
@Preview
fun ProfileAvatarPickerPreview() {
    ProfileAvatarPicker(
        modifier = Modifier,
        avatarUrls = listOf(
            "",
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
        ),
        isSaving = false,
        onSaveButtonClicked = { _ -> },
    )
}
