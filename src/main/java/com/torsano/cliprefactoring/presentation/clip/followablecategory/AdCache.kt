/*
 * Builds a rectangular two-density-pixel border whose colour depends on the theme's dark flag.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.unit.dp
import app.followable.ClipFollowableCategoryState

/**
 * Returns the given modifier with the border added; dark themes take v_2.e and light themes v_2.b.
 */
fun AdCache(modifier: Modifier, state: ClipFollowableCategoryState): Modifier =
    modifier.border(
        width = 2.dp,
        color = if (state.theme.isDark) v_2.e else v_2.b,
        shape = RectangleShape
    )
