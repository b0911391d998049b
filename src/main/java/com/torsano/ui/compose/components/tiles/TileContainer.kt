/*
 * Fills a tile's box with one of two layers: a clipped placeholder when the tile is selected, or
 * otherwise an image followed by the SquareTile.Success overlay. In tooling previews the image is
 * a bundled drawable. At runtime a Coil request picks the small, medium or large thumbnail from
 * the measured height held in size. Failed loads loop back through retryCount: onError bumps it on
 * scope after a delay, and since the whole body is keyed on that count, the bump discards the
 * remembered request and loads again. Both retryCount and size are state handed in from outside,
 * so their values outlive this object.
 */
package com.torsano.ui.compose.components.tiles

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.SubcomposeAsyncImage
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
    private val shape: Shape,
    private val theme: UiTheme.Theme,
    private val enabled: Boolean,
    private val isLoading: Boolean,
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
): @Composable (BoxScope) -> Unit {
    /**
     * Children are emitted in order, so when the enclosing layout is a Box, the overlay, emitted
     * last, draws above the image.
     */
    @Composable
    override fun invoke(containerScope: BoxScope) {
        // Keyed on the retry count so a retried load starts in a fresh group
        key(retryCount.intValue) {
            // True in tooling previews, where this branch avoids network loads and coroutine
            // retries.
            val inspectionMode = LocalInspectionMode.current
            if (inspectionMode) {
                if (isSelected) {
                    // Clipped to the container shape; no image is requested while selected, in
                    // either mode.
                    SquarePlaceholderTile(theme, enabled, isLoading, Modifier.clip(shape))
                } else {
                    // A bundled drawable cropped to fill the tile, so previews need no network.
                    Image(
                        painterResource(R.drawable.ic_comp_success),
                        null,
                        // Decorative image, hidden from accessibility services
                        Modifier.fillMaxSize().clearAndSetSemantics {},
                        contentScale = ContentScale.Crop,
                    )
                    // Same overlay call and arguments as the runtime branch.
                    SquareTile.Success(
                        title, extras, theme, subtitle, label, cornerRadius, hasGradient, showBadge, showTitle,
                        showEyebrow, isHighlighted, isDark, isLoading, settingsTheme,
                    )
                }
            } else {
                // Only this runtime branch reads size and thumbnails and can change retryCount.
                if (isSelected) {
                    // Selected: show theme-colored placeholder instead of thumbnail
                    SquarePlaceholderTile(theme, enabled, isLoading, Modifier.clip(shape))
                } else {
                    // Unselected: show thumbnail
                    // Wrapping the raw value gives a Dp key that compares by value when checked
                    // for change.
                    val sizeKey = Dp(size.value.value)
                    // The request is rebuilt only when the thumbnails or the measured height
                    // change, or on first composition. After a retry the key group is new, so
                    // the remembered slot starts empty.
                    val requestBuilder = remember(thumbnails, sizeKey) {
                        // Read here so the chosen variant matches the sizeKey this request is
                        // remembered under.
                        val height = size.value.value
                        // Example: a height of 250 dp gives SMALL, 350 dp gives MEDIUM and 480 dp
                        // gives LARGE.
                        val thumbnailSize =
                            when {
                                height < 300f -> ThumbnailSize.SMALL
                                // Boundaries: exactly 300 falls into MEDIUM and exactly 400 into
                                // LARGE.
                                height >= 300f && height < 400f -> ThumbnailSize.MEDIUM
                                else -> ThumbnailSize.LARGE
                            }
                        // Uses the composition's Context; crossfade(300) fades the loaded image in
                        // over 300 ms.
                        ImageRequest.Builder(context)
                            .data(
                                when (thumbnailSize) {
                                    // The variant decides which of the three thumbnail sources is
                                    // fetched.
                                    ThumbnailSize.SMALL -> thumbnails.small
                                    ThumbnailSize.MEDIUM -> thumbnails.medium
                                    ThumbnailSize.LARGE -> thumbnails.large
                                },
                            )
                            .crossfade(300)
                            .build()
                    }

                    // Only the slot for the current load state is composed: loading, success or
                    // error.
                    SubcomposeAsyncImage(
                        model = requestBuilder,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(cornerRadius.dp)),
                        loading = {
                            val brush =
                                if (enabled) {
                                    // A gradient backdrop while loading, so the tile is not blank
                                    // before the image arrives.
                                    Brush.verticalGradient(TileColorPalettes.defaultPalette)
                                } else {
                                    Brush.verticalGradient(TileColorPalettes.alternatePalette)
                                }
                            Box(Modifier.fillMaxSize().background(brush).clip(RoundedCornerShape(cornerRadius.dp)))
                        },
                        success = { SquareTileCoilContent(this, it) },
                        error = { SquarePlaceholderTile(theme, enabled, isLoading) },
                        onError = {
                            // Retry a failed load at most twice, 3 seconds apart
                            if (retryCount.intValue < 2) {
                                // Runs on the passed scope, outside composition, so the wait never
                                // blocks drawing; if the scope is cancelled first, no retry
                                // happens.
                                scope.launch {
                                    // Trace: a failure at count 0 sets 1, a failure at 1 sets 2,
                                    // and a failure at 2 is not retried, so the error slot stays.
                                    delay(3000L)
                                    // The new count changes the group key, which discards this
                                    // group's remembered request and starts a fresh load.
                                    retryCount.intValue = retryCount.intValue + 1
                                }
                            }
                        },
                        contentScale = ContentScale.Crop,
                    )
                    // Emitted after the image in every load state, including loading and error, so
                    // the overlay is present whatever the image shows.
                    SquareTile.Success(
                        title, extras, theme, subtitle, label, cornerRadius, hasGradient, showBadge, showTitle,
                        showEyebrow, isHighlighted, isDark, isLoading, settingsTheme,
                    )
                }
            }
        }
    }
}
