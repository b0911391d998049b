@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.clip.ui.FollowButton
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import kotlin.jvm.internal.Lambda

/**
 * Holds the arguments for one FollowButton call so it can be replayed when its scope restarts.
 */
class ClipCardContent(
    private val title: String,
    private val selected: Boolean,
    private val isSelected: Boolean,
    private val clip: UiTheme.Theme,
    private val theme: SettingsTheme,
    private val cornerRadius: () -> Unit,
    private val borderWidth: () -> Unit,
    private val onClick: () -> Unit,
    private val modifier: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * Incoming flags are ignored; the captured ones get bit 0 set, so the replayed call is forced.
     */
    override fun invoke(
        composer: Composer,
        rendering: Int
    ) = FollowButton(
        title,
        selected,
        isSelected,
        clip,
        theme,
        cornerRadius,
        borderWidth,
        onClick,
        composer,
        updateChangedFlags(modifier or 1)
    )
}
