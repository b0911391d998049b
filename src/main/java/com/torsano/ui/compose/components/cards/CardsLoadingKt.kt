package com.torsano.ui.compose.components.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.Brush
import kotlinx.collections.immutable.immutableListOf

@JvmField
val lightShimmerBrush = immutableListOf(
    Color(0xFFF1F2F3),
    Color(0xFFDCDDDF)
)

@JvmField
val darkShimmerBrush = immutableListOf(
    Color(0xFF2B2C2D),
    Color(0xFF252627)
)

/**
 * A loading background for the card.
 * Loading background shows a gradient that follows the dark or light theme, with the content on top.
 */
@Composable
internal fun CardLoadingBackground(
    modifier: Modifier = Modifier,
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable BoxScope.() -> Unit = {}
) {
    Box(
        modifier = modifier
            .background(Brush.linearGradient(if (isDarkTheme) darkShimmerBrush else lightShimmerBrush)),
        content = content
    )
}

/**
 * Placeholder for a loading collection. isDarkTheme defaults to the system setting, and a caller
 * can pass it to force either variant.
 */
@Composable
internal fun CardsLoading(
    modifier: Modifier = Modifier,
    isDarkTheme: Boolean = isSystemInDarkTheme()
) {
    // Picked from the same isDarkTheme flag as the background gradient, so the two always belong
    // to one theme.
    val shimmerColor = Color(if (isDarkTheme) 0xFF3C3D3D else 0xFFF4F4F5)

    CardLoadingBackground(
        isDarkTheme = isDarkTheme,
        modifier = modifier
            .fillMaxWidth()
            .padding(1.dp)
    ) {
        // Called directly: handed on as Column's content lambda, the class has no Function bridge (AbstractMethodError).
        Column(Modifier.align(Alignment.Center)) { CardsLoadingContentLambda2(shimmerColor)(this) }
    }
}
