@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import support.ClipSheet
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
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * Incoming flags are ignored; bit 0 marks the call as forced, so the re-run is not skipped.
     */
    override fun invoke(runCallback: Composer, raw: Int) = ClipSheet(
        progress,
        onClick,
        modifier,
        index,
        DpSize,
        fillMaxSize,
        runCallback,
        updateChangedFlags(Col or 1)
    )
}
