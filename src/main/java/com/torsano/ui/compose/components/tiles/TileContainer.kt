package com.torsano.ui.compose.components.tiles

import android.content.Context
import androidx.compose.foundation.layout.m_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import brushes.PaletteBrushes
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import coil.request.ImageRequest
import com.torsano.R
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.ThumbnailSize
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.entities.thumbnails.Thumbnails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.theme.tiles.TileColorPalettes

/**
 * Content of the tile's platform-aware container: a placeholder, a preview image,
 * or the thumbnail with its overlay.
 */
@Suppress("LongParameterList")
internal class TileContainer(
    private val isSelected: Boolean,
    private val shape: w.e_2,
    private val theme: UiTheme.Theme,
    private val enabled: Boolean,
    private val isLoading: Boolean,
    private val changedFlags: Int,
    private val changedFlags2: Int,
    private val title: String,
    private val extras: Map<String, String>,
    private val subtitle: String?,
    private val label: String,
    private val cornerRadius: Float,
    private val hasGradient: Boolean,
    private val showBadge: Boolean,
    private val showTitle: Boolean,
    private val showEyebrow: Boolean,
    private val isHighlighted: Boolean,
    private val isDark: Boolean,
    private val settingsTheme: SettingsTheme,
    private val thumbnails: Thumbnails,
    private val retryCount: MutableIntState,
    private val size: MutableState<Dp>,
    private val context: Context,
    private val scope: CoroutineScope,
) : (m_2, Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        containerScope: m_2,
        composer: Composer,
        intValue: Int,
    ) {
        // Skips only when no parameter bit signals a change and the composer allows skipping.
        // Otherwise the whole body runs.
        if (intValue and 0x51 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Keyed on the retry count so a retried load starts in a fresh group
            composer.startMovableGroup(223162322, retryCount.intValue)
            // Previews report inspection mode, and in that mode no image request is built or
            // loaded.
            val inspectionMode = composer.consume(LocalInspectionMode)
            if (inspectionMode) {
                composer.startReplaceableGroup(223162432)
                // Selected previews show the placeholder. Unselected previews show a local
                // drawable plus the overlay.
                if (isSelected) {
                    composer.startReplaceableGroup(223162461)
                    SquarePlaceholderTile(
                        ((changedFlags2 shr 15) and 0x380) or
                            (((changedFlags shr 27) and 0xe) or ((changedFlags2 shl 3) and 0x70)),
                        0,
                        composer,
                        Modifier.clip(shape),
                        theme,
                        enabled,
                        isLoading,
                    )
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(223162687)
                    // This is a static drawable standing in for the thumbnail, so previews need no
                    // network.
                    androidx.compose.foundation.d_2.c(
                        com.bumptech.glide.d_2.x(R.drawable.ic_comp_success, composer, 0),
                        null,
                        // Decorative image, hidden from accessibility services
                        androidx.compose.foundation.layout.V_2.c.clearAndSetSemantics {},
                        null,
                        androidx.compose.ui.layout.e_2.a,
                        0.0f,
                        null,
                        composer,
                        24632,
                        104,
                    )
                    SquareTile.Success(
                        title,
                        extras,
                        theme,
                        subtitle,
                        label,
                        cornerRadius,
                        hasGradient,
                        showBadge,
                        showTitle,
                        showEyebrow,
                        isHighlighted,
                        isDark,
                        isLoading,
                        settingsTheme,
                        composer,
                        ((changedFlags shr 3) and 0xe) or 0x40 or ((changedFlags shr 21) and 0x380) or
                            (changedFlags and 0x1c00) or (changedFlags and 0xe000) or
                            ((changedFlags shr 3) and 0x380000) or ((changedFlags shl 3) and 0x1c00000) or
                            ((changedFlags shl 9) and 0xe000000) or ((changedFlags2 shl 12) and 0x70000000),
                        ((changedFlags shr 24) and 0xe) or 0x1000 or ((changedFlags2 shr 6) and 0x70) or
                            ((changedFlags2 shr 15) and 0x380),
                    )
                    composer.endReplaceableGroup()
                }
                // Every start group here has exactly one matching end on each branch. Dropping or
                // reordering one unbalances the composer.
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(223163524)
                if (isSelected) {
                    // Selected: show theme-colored placeholder instead of thumbnail
                    composer.startReplaceableGroup(223163553)
                    SquarePlaceholderTile(
                        ((changedFlags shr 27) and 0xe) or ((changedFlags2 shl 3) and 0x70) or
                            ((changedFlags2 shr 15) and 0x380),
                        0,
                        composer,
                        Modifier.clip(shape),
                        theme,
                        enabled,
                        isLoading,
                    )
                    composer.endReplaceableGroup()
                } else {
                    // Unselected: show thumbnail
                    composer.startReplaceableGroup(223163779)
                    // Wrapping the raw value gives a Dp key that compares by value when checked
                    // for change.
                    val sizeKey = Dp(size.value.value)
                    // Both checks always run, so each slot is recorded even when the first one
                    // already reports a change.
                    val invalid = composer.changed(thumbnails) or composer.changed(sizeKey)
                    var requestBuilder = composer.rememberedValue()
                    // The request is rebuilt only when the thumbnails or the measured height
                    // change, or on first composition. After a retry the movable group is new, so
                    // the remembered slot starts empty.
                    if (invalid || requestBuilder === Composer.Empty) {
                        val height = size.value.value
                        val thumbnailSize =
                            when {
                                // For example, 250 dp gives SMALL, 350 dp gives MEDIUM, and 400 dp
                                // or more gives LARGE.
                                height < 300f -> ThumbnailSize.SMALL
                                height > 300f && height < 400f -> ThumbnailSize.MEDIUM
                                else -> ThumbnailSize.LARGE
                            }
                        // The request includes a 300 ms crossfade.
                        requestBuilder =
                            ImageRequest.Builder(context)
                                .data(thumbnails.getThumbnail(thumbnailSize))
                                .crossfade(300)
                                .build()
                        composer.updateRememberedValue(requestBuilder)
                    }

                    // While loading, the slot fills with a palette brush clipped to the tile's
                    // corner radius.
                    val loading =
                        androidx.compose.runtime.internal.c_2.b(composer, 170699347) {
                                _: SubcomposeAsyncImageScope,
                                _: AsyncImagePainter.State.Loading,
                                imageComposer: Composer,
                                imageChanged: Int,
                            ->
                            if (imageChanged and 0x281 == 0x80 && imageComposer.skipping) {
                                imageComposer.skipToGroupEnd()
                            } else {
                                // Enabled tiles use the default palette and disabled tiles use the
                                // alternate one.
                                val brush =
                                    if (enabled) {
                                        PaletteBrushes.brushOf(TileColorPalettes.defaultPalette)
                                    } else {
                                        PaletteBrushes.brushOf(TileColorPalettes.alternatePalette)
                                    }
                                androidx.compose.foundation.layout.k.a(
                                    androidx.compose.foundation.d_2.d(
                                        androidx.compose.foundation.layout.V_2.c,
                                        brush,
                                        null,
                                        6,
                                    ).clip(w.f_2.b(cornerRadius)),
                                    imageComposer,
                                    0,
                                )
                            }
                        }
                    // When loading fails, the placeholder is shown in place of the image.
                    val error =
                        androidx.compose.runtime.internal.c_2.b(composer, 420717321) {
                                _: SubcomposeAsyncImageScope,
                                _: AsyncImagePainter.State.Error,
                                imageComposer: Composer,
                                imageChanged: Int,
                            ->
                            if (imageChanged and 0x281 == 0x80 && imageComposer.skipping) {
                                imageComposer.skipToGroupEnd()
                            } else {
                                SquarePlaceholderTile(
                                    ((changedFlags shr 27) and 0xe) or ((changedFlags2 shl 3) and 0x70) or
                                        ((changedFlags2 shr 15) and 0x380),
                                    8,
                                    imageComposer,
                                    null,
                                    theme,
                                    enabled,
                                    isLoading,
                                )
                            }
                        }
                    // The onError lambda schedules a retry by bumping retryCount. With attempts at
                    // counts 0, 1 and 2, there are at most three loads in all.
                    coil.compose.b_2.e(
                        requestBuilder as ImageRequest,
                        null,
                        androidx.compose.foundation.layout.V_2.c.clip(w.f_2.b(cornerRadius)),
                        loading,
                        SquareTileSlots.success,
                        error,
                        null,
                        null,
                        { _: AsyncImagePainter.State.Error ->
                            // Retry a failed load at most twice, 3 seconds apart
                            if (retryCount.intValue < 2) {
                                // The delay runs on the supplied scope, not the composition, so
                                // the increment happens even if this content recomposes meanwhile.
                                scope.launch {
                                    delay(3000L)
                                    // The new count changes the movable group key, which discards
                                    // this group's remembered request and starts a fresh load.
                                    retryCount.intValue = retryCount.intValue + 1
                                }
                            }
                        },
                        null,
                        composer,
                        1794104,
                        0,
                        130440,
                    )
                    // The overlay is composed after the image, so it draws on top whatever the
                    // load state.
                    SquareTile.Success(
                        title,
                        extras,
                        theme,
                        subtitle,
                        label,
                        cornerRadius,
                        hasGradient,
                        showBadge,
                        showTitle,
                        showEyebrow,
                        isHighlighted,
                        isDark,
                        isLoading,
                        settingsTheme,
                        composer,
                        ((changedFlags shr 3) and 0xe) or 0x40 or ((changedFlags shr 21) and 0x380) or
                            (changedFlags and 0x1c00) or (changedFlags and 0xe000) or
                            ((changedFlags shr 3) and 0x380000) or ((changedFlags shl 3) and 0x1c00000) or
                            ((changedFlags shl 9) and 0xe000000) or ((changedFlags2 shl 12) and 0x70000000),
                        ((changedFlags shr 24) and 0xe) or 0x1000 or ((changedFlags2 shr 6) and 0x70) or
                            ((changedFlags2 shr 15) and 0x380),
                    )
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
            }
            // This closes the movable group opened with the retry key. It must stay the last call
            // in this branch.
            composer.endMovableGroup()
        }
    }
}
