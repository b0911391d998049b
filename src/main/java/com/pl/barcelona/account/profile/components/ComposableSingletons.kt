package com.pl.barcelona.account.profile.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pl.barcelona.core.compose.shimmerPlaceholder

/**
 * Grid cell for avatarPlaceholderGrid. It has an empty url, is never selected and has a no-op
 * click, with shimmerPlaceholder applied to its modifier.
 */
val avatarPlaceholderCell: @Composable LazyGridItemScope.() -> Unit = {
    AvatarThumbnailItem(
        modifier =
            Modifier
                .aspectRatio(1f)
                .shimmerPlaceholder(),
        imgUrl = "",
        isSelected = false,
        onClick = { },
    )
}
/**
 * Fixed grid of 3 columns with 18 copies of avatarPlaceholderCell, so 18 / 3 = 6 full rows,
 * spaced 8dp on both axes.
 */
val avatarPlaceholderGrid: @Composable () -> Unit = {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier =
            Modifier
                .padding(vertical = 24.dp)
                .fillMaxWidth(0.7f)
                .fillMaxHeight(1f),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = {
            repeat(18) { item(content = avatarPlaceholderCell) }
        },
    )
}
