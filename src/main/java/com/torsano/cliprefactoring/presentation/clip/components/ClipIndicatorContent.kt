/*
 * Composable content that shows ClipSheet with the stored progress, expansion and interaction
 * flags, turning two stored Long color values into Compose colors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.support.ClipSheet
import kotlin.jvm.internal.Lambda

class ClipIndicatorContent(
    private val progress: Float,
    private val isExpanded: Boolean,
    private val isInteracting: Boolean,
    private val selectedGradientStart: Long,
    private val outlineVariant: Long,
    private val modifier: Modifier,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = ClipSheet(
        progress,
        isExpanded,
        isInteracting,
        Color(selectedGradientStart.toULong()),
        Color(outlineVariant.toULong()),
        modifier
    )
}
