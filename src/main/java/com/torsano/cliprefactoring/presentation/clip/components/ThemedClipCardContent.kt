@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.clip.ui.ClipPlayer
import clip2.ClipModel
import com.torsano.domain.entities.theme.builders.UiTheme
import kotlin.jvm.internal.Lambda

/**
 * Captures every ClipPlayer argument so the same call can be replayed when its scope restarts.
 */
class ThemedClipCardContent(
    private val state: ClipModel,
    private val selected: Long,
    private val enabled: Long,
    private val onToggle: Boolean,
    private val theme: (Any?) -> Unit,
    private val disposableEffect: (Any?) -> Unit,
    private val thumbnailContent: (Any?, Any?, Any?) -> Unit,
    private val onProgressChanged: (Any?) -> Unit,
    private val onClick: Modifier,
    private val onLongClick: UiTheme.Theme,
    private val Col: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * Arguments pass through in declared order; the incoming flags are ignored and the captured
     * ones get bit 0 set, forcing the call.
     */
    override fun invoke(
        composer: Composer,
        rendering: Int
    ) = ClipPlayer(
        state,
        selected,
        enabled,
        onToggle,
        theme,
        disposableEffect,
        thumbnailContent,
        onProgressChanged,
        onClick,
        onLongClick,
        composer,
        updateChangedFlags(Col or 1)
    )
}
