package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** A screen at least 600dp wide (a tablet, or a phone on its side). */
@Composable
fun isWideLayout(): Boolean = LocalConfiguration.current.screenWidthDp >= 600
