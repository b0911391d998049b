/*
 * Builds the square grid tile in two layers. The public SquareTile function turns tile fields into
 * flags and hands them to StorytellerSquareTile, which keeps the box at 2:3, wires size
 * measurement and bounce clicks, and delegates drawing to TileContainer. Success, Eyebrow and
 * TitleGradient draw the overlays on a loaded thumbnail, taking colours and sizes from the
 * UiTheme's rectangular tile and chip settings; SettingsTheme can hide the title or the eyebrow.
 * The tile's height flows back out as Dp through onSizeChange and is converted to pixels for
 * itemHeightPx.
 */
package com.torsano.ui.compose.components.tiles

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.entities.thumbnails.Thumbnails

/**
 * Square story or clip tile of a grid: the thumbnail with the title, eyebrow and badges over it.
 * Selected tiles show the placeholder instead of the thumbnail; the tile reports its height in
 * pixels through [itemHeightPx].
 */
@Composable
fun SquareTile(
    modifier: Modifier,
    tileId: String,
    thumbnails: Thumbnails,
    title: String,
    shortTitle: String,
    eyebrowText: String?,
    live: Boolean,
    pinned: Boolean,
    unread: Boolean,
    theme: UiTheme.Theme,
    isEnabled: Boolean,
    showTitle: Boolean,
    playCountdown: Boolean,
    showUnreadIndicator: Boolean,
    buttonStateMap: MutableMap<String, Boolean>,
    tileShowsUnreadIndicator: Boolean,
    settingsTheme: SettingsTheme?,
    selected: Boolean,
    itemHeightPx: (Float) -> Unit = {},
    scrollOnFocusWhenRequired: Boolean = false,
    onClick: () -> Unit,
) {
    // Read here so the Dp from onSizeChange can become pixels for itemHeightPx; for example, 100
    // dp at density 2.5 reports 250 px.
    val density = LocalDensity.current
    // The short title is used as the subtitle only when it is non-empty and differs from the
    // title. The badge needs unread plus both indicator flags. pinned drives isPressed, live
    // drives isHighlighted and playCountdown drives isLoading. A missing SettingsTheme becomes a
    // default one.
    SquareTile.StorytellerSquareTile(
        modifier = modifier.semantics(mergeDescendants = true, properties = SemanticsLabel(title, unread, pinned, live, true)),
        title = title,
        thumbnails = thumbnails,
        subtitle = shortTitle.takeIf { it.isNotEmpty() && it != title },
        label = eyebrowText.orEmpty(),
        isSelected = selected,
        isLoading = playCountdown,
        isEnabled = isEnabled,
        showEyebrow = !eyebrowText.isNullOrEmpty(),
        theme = theme,
        showGradient = showTitle,
        showBadge = unread && showUnreadIndicator && tileShowsUnreadIndicator,
        showTitle = showTitle,
        isHighlighted = live,
        extras = mapOf("tileId" to tileId),
        isDark = theme.isDark,
        settingsTheme = settingsTheme ?: SettingsTheme(),
        isFocused = scrollOnFocusWhenRequired && buttonStateMap[tileId] == true,
        isPressed = pinned,
        onSizeChange = { height -> itemHeightPx(with(density) { height.toPx() }) },
        onClick = onClick,
    )
}

/** The parts of the square tile. */
object SquareTile {
    /**
     * The tile itself: a 2:3 rounded container that measures its height, shows a focus border and
     * takes debounced clicks, with [TileContainer] as its content.
     */
    @Composable
    fun StorytellerSquareTile(
        modifier: Modifier = Modifier,
        title: String,
        thumbnails: Thumbnails,
        subtitle: String?,
        label: String,
        isSelected: Boolean,
        isLoading: Boolean,
        isEnabled: Boolean,
        showEyebrow: Boolean,
        theme: UiTheme.Theme,
        showGradient: Boolean,
        showBadge: Boolean,
        showTitle: Boolean,
        isHighlighted: Boolean,
        extras: Map<String, String>,
        isDark: Boolean,
        settingsTheme: SettingsTheme,
        isFocused: Boolean,
        isPressed: Boolean,
        onSizeChange: (Dp) -> Unit = DpOffsetReader,
        onClick: () -> Unit = EmptyAction,
    ) {
        // Used by SizeMeasurer to turn measured pixels into Dp.
        val density = LocalDensity.current
        // The last measured height, shared by SizeMeasurer and TileContainer.
        val size = remember { mutableStateOf(0.dp) }
        // A count kept across recompositions and handed to TileContainer.
        val retryCount = remember { mutableIntStateOf(0) }
        // Seeded from isFocused only on first composition; remember has no key, so later isFocused
        // values do not replace it.
        val focusState = remember { mutableStateOf(isFocused) }
        // The theme's corner radius, used for the clip shape and passed on to TileContainer.
        val cornerRadius = theme.primitives.cornerRadius.toFloat()
        val shape = RoundedCornerShape(cornerRadius.dp)
        // The box is kept at 2:3. Clipping is the last modifier, so the children are cut to the
        // rounded shape.
        Box(
            modifier =
                modifier
                    .aspectRatio(0.6666667f)
                    .onGloballyPositioned(SizeMeasurer(density, onSizeChange, size))
                    .then(BounceClickModifier(isEnabled, onClick, thumbnails, focusState, theme)(Modifier))
                    .clip(shape),
        ) {
            // invoke(this) gives TileContainer this box's scope so it can align its children
            // inside the tile. The context and a coroutine scope are taken from the composition.
            TileContainer(
                isSelected, shape, theme, isEnabled, isLoading, title, extras, subtitle, label, cornerRadius,
                showGradient, showBadge, showTitle, showEyebrow, isHighlighted, isDark, settingsTheme, thumbnails,
                retryCount, size, LocalContext.current, rememberCoroutineScope(),
            ).invoke(this)
        }
    }

    /**
     * What is drawn over a loaded thumbnail: the bottom gradient, the eyebrow, the live and unread
     * badges, and the title with its subtitle.
     */
    @Composable
    fun Success(
        title: String,
        extras: Map<String, String>,
        theme: UiTheme.Theme,
        subtitle: String?,
        label: String,
        cornerRadius: Float,
        showGradient: Boolean,
        showBadge: Boolean,
        showTitle: Boolean,
        showEyebrow: Boolean,
        isHighlighted: Boolean,
        isDark: Boolean,
        isLoading: Boolean,
        settingsTheme: SettingsTheme,
    ) {
        // The rectangular tile settings supply the chip, badge and title colours used below.
        val tile = theme.tiles.rectangularTile
        Box(Modifier.fillMaxSize()) {
            // The eyebrow needs both the flag and a non-empty label.
            if (showEyebrow && label.isNotEmpty()) {
                Box(Modifier.align(Alignment.TopStart).padding(8.dp)) { Eyebrow(label, theme, settingsTheme) }
            }
            // One chip serves both states and live wins, so a live unread tile shows LIVE, not
            // NEW.
            if (isHighlighted || showBadge) {
                // Gravity values are bit flags, so the chip moves to the top right only when the
                // alignment contains every bit of Gravity.END.
                val chipAlignment = if (tile.chip.alignment and Gravity.END == Gravity.END) Alignment.TopEnd else Alignment.TopStart
                val live = tile.liveChip
                // With an eyebrow shown, the chip always goes to the top right to stay clear of
                // it, whatever the chip alignment says.
                Text(
                    text = if (isHighlighted) "LIVE" else "NEW",
                    modifier =
                        Modifier
                            .align(if (showEyebrow) Alignment.TopEnd else chipAlignment)
                            .padding(8.dp)
                            .background(
                                Color(if (isHighlighted) live.unreadBackgroundColor else tile.unreadIndicator.backgroundColor),
                                CircleShape,
                            ).padding(horizontal = 8.dp, vertical = 2.dp),
                    color = Color(if (isHighlighted) live.unreadTextColor else tile.unreadIndicator.textColor),
                    fontSize = (if (isHighlighted) theme.tiles.chip.textSize else tile.unreadIndicator.textSize).sp,
                )
            }
            // The title can be turned off by the settings as well as by the caller.
            if (showTitle && settingsTheme.appearance?.tiles?.title?.enabled != false) {
                // The gradient is 0.8 alpha on a dark theme and 0.6 on a light one; the title
                // itself is drawn at full opacity.
                TitleGradient(this, title, showGradient, if (isDark) 0.8f else 0.6f, 1f)
                // The subtitle sits at the top of the tile, 36 dp down under an eyebrow so the two
                // do not overlap, and 8 dp down otherwise.
                if (!subtitle.isNullOrEmpty()) {
                    // It is dimmed to 0.5 alpha while loading and drawn at 0.8 otherwise.
                    Text(
                        text = subtitle,
                        modifier = Modifier.align(Alignment.TopStart).padding(top = if (showEyebrow) 36.dp else 8.dp, start = 10.dp, end = 10.dp),
                        color = Color(tile.title.textColor).copy(alpha = if (isLoading) 0.5f else 0.8f),
                        fontSize = theme.tiles.chip.textSize.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }

    /** The eyebrow pill: the label on the tile's chip colours. */
    @Composable
    fun Eyebrow(
        label: String,
        theme: UiTheme.Theme,
        settingsTheme: SettingsTheme,
    ) {
        // The eyebrow reuses the live chip's read colours rather than a separate colour set.
        val chip = theme.tiles.rectangularTile.liveChip
        // Only an explicit false in the settings hides the eyebrow; a missing behavior or player
        // block still shows it.
        if (settingsTheme.behavior?.player?.showEyebrow == false) return
        Text(
            text = label,
            modifier = Modifier.background(Color(chip.readBackgroundColor), CircleShape).padding(horizontal = 8.dp, vertical = 2.dp),
            color = Color(chip.readTextColor),
            fontSize = theme.tiles.chip.textSize.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }

    /**
     * The title at the bottom of the tile, over a dark gradient of alpha [glowColor] when
     * [drawGlow] is set; [textColor] is the title's alpha.
     */
    @Composable
    fun TitleGradient(
        scope: BoxScope,
        title: String,
        drawGlow: Boolean,
        glowColor: Float,
        textColor: Float,
    ) = with(scope) {
        // The column spans only the bottom of the box, so the gradient behind it is as tall as the
        // title lines plus padding.
        Column(
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .then(
                        if (drawGlow) {
                            // Runs from clear at the top of the column to black at glowColor alpha
                            // at the bottom.
                            Modifier.background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = glowColor))))
                        } else {
                            // Without the glow, the title is drawn directly on the thumbnail.
                            Modifier
                        },
                    ).padding(horizontal = 10.dp, vertical = 9.dp),
        ) {
            // At most two lines at 14 sp with an 18 sp line height, so the text is at most 36 sp
            // tall before the 9 dp vertical padding.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = Color.White.copy(alpha = textColor),
                fontSize = 14.sp,
                lineHeight = 18.sp,
                textAlign = TextAlign.Start,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
