@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.support.ClipSheet
import kotlin.jvm.internal.Lambda

/**
 * Holds the arguments for one ClipSheet call so the call can be re-run later with the same values.
 */
class ClipIndicatorContent(
    private val progress: Float,
    private val onClick: Boolean,
    private val modifier: Boolean,
    private val index: Long,
    private val DpSize: Long,
    private val fillMaxSize: Modifier,
    private val Col: Int
) : @Composable () -> Unit {
    /**
     * Incoming flags are ignored; bit 0 marks the call as forced, so the re-run is not skipped.
     */
    @Composable
    override fun invoke() = ClipSheet(
        progress,
        onClick,
        modifier,
        Color(index.toULong()),
        Color(DpSize.toULong()),
        fillMaxSize
    )
}
