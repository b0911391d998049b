package com.torsano.ui.pager.components.playerActions

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import ui.focus.FocusManager

/**
 * The focus manager that the player's action buttons register their focus items with. The clip
 * screen provides one on tablets only; on phones it stays null and the buttons skip focus wiring.
 */
val LocalClickScope: ProvidableCompositionLocal<FocusManager?> = staticCompositionLocalOf { null }
