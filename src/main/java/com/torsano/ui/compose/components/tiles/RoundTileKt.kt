/*
 * Draws a circular story tile: a cropped profile image inside a colored ring, an optional live
 * chip over its bottom edge, and a two-line title below it, all colored from the circular tile
 * settings of the given UiTheme. When the tile is dimmed, gradient placeholders take the place of
 * the image and title, and no chip is drawn. StorytellerRoundTile turns its flags into ring color,
 * title color, text styles and chip visibility, then passes them to LiveChip, Title and
 * TitlePlaceholder. LiveChip uses a themed image when one exists for the current state, and
 * otherwise falls back to RoundTileChip, which layers its borders and fill through the two private
 * Modifier extensions.
 */
package com.torsano.ui.compose.components.tiles

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.torsano.domain.entities.theme.builders.StorytellerFontWeight
import com.torsano.domain.entities.theme.builders.UiTheme
import app.di2.applyIf
import app.di2.getDrawableValue
import containers.TileBox
import android.content.pm.PackageManager
import tilestyle.TileBorder
import app.theme.tiles.TileColorPalettes
import typography.rememberFontFamily
import typography.toTextAlign
import app.tiles.VisibleTiles

/**
 * Stands in for the profile image while a tile is dimmed. Size is an outer inset in dp, not a
 * diameter, so the circle fills whatever width is left after that inset on both sides.
 */
@Composable
fun RoundPlaceholderTile(
    size: Float,
    gradient: Brush,
) {
    // Padding comes before clip, so the inset stays outside the circle; aspectRatio(1.0f) then
    // makes the height equal to the remaining width.
    Box(
        modifier =
            Modifier
                .padding(size.dp)
                .clip(CircleShape)
                .aspectRatio(1.0f)
                .background(gradient)
                .focusable(false),
    )
}

/**
 * Dimmed overrides every other flag: all three indicators below become false, the image and title
 * turn into placeholders, no chip is drawn, and clicks are disabled.
 */
@Composable
fun StorytellerRoundTile(
    modifier: Modifier = Modifier,
    profileImage: String,
    title: String,
    isLive: Boolean,
    showChip: Boolean,
    showIndicator: Boolean,
    showBadge: Boolean,
    dimmed: Boolean,
    highlighted: Boolean,
    theme: UiTheme.Theme,
    isBold: Boolean,
    visibleTiles: VisibleTiles,
    showTitle: Boolean = true,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
) {
    val isLoaded = remember(profileImage) { mutableIntStateOf(0) }
    val storyTiles = theme.tiles
    val roundTheme = storyTiles.circularTile

    // A badge counts as live here and also turns on readIndicator. For example, isLive=false,
    // showBadge=true and dimmed=false gives liveIndicator and readIndicator both true.
    val liveIndicator = !dimmed && (isLive || showBadge)
    val absoluteIndicator = !dimmed && showIndicator
    val readIndicator = !dimmed && (showChip || showBadge)
    val optionsEnabled = roundTheme.liveChip.borderColor != null
    val context = LocalContext.current
    val focusedState = remember { mutableStateOf(false) }

    // The theme padding is used as the inset in dp for both the placeholder and the image, so the
    // two circles start from the same outer inset.
    val tileSize = roundTheme.padding.toFloat()

    // When a chip or indicator is shown, the ring takes the live chip's background colors: unread
    // when live, read otherwise. Without one, it uses the tile's unread or read border colors.
    // Example: showChip=true, isLive=false, showBadge=false gives the chip's read background color
    // with a null width. Only the color is read further down.
    val tileBorder =
        if (readIndicator || absoluteIndicator) {
            if (liveIndicator) {
                TileBorder(Color(roundTheme.liveChip.unreadBackgroundColor), roundTheme.unreadBorderWidth)
            } else {
                TileBorder(Color(roundTheme.liveChip.readBackgroundColor), null)
            }
        } else if (liveIndicator) {
            TileBorder(Color(roundTheme.unreadBorderColor), roundTheme.unreadBorderWidth)
        } else {
            TileBorder(Color(roundTheme.readBorderColor), null)
        }

    val borderColor =
        if (readIndicator || absoluteIndicator) {
            if (liveIndicator) {
                roundTheme.liveChip.borderColor
            } else {
                roundTheme.liveChip.borderColor
            }
        } else if (liveIndicator) {
            roundTheme.unreadBorderColor
        } else {
            roundTheme.readBorderColor
        }

    val titleSpacing = 5.dp
    val borderSpacing = 2.dp
    // The read text color is used only when neither the live nor the absolute indicator is on; a
    // dimmed tile shows a placeholder instead of this title anyway.
    val titleColor =
        Color(
            if (!liveIndicator && !absoluteIndicator) {
                roundTheme.title.readTextColor
            } else {
                roundTheme.title.unreadTextColor
            },
        )

    val tileStyle = storyTiles.title
    val lineHeight = tileStyle.lineHeight.sp
    val fontSize = tileStyle.textSize.sp
    val chipLineHeight = 14.sp
    val chipFontSize = 11.sp
    // This follows the raw isLive flag, not liveIndicator. A badge alone therefore gets the read
    // text color, even though LiveChip is passed isLive=true for it.
    val chipColor =
        if (isLive) {
            Color(roundTheme.liveChip.unreadTextColor)
        } else {
            Color(roundTheme.liveChip.readTextColor)
        }
    val textAlign = toTextAlign(tileStyle.alignment)
    // In inspection mode the title keeps the default font family instead of resolving the theme
    // font.
    val titleFont =
        if (LocalInspectionMode.current) {
            null
        } else {
            rememberFontFamily(theme.font, StorytellerFontWeight.BOLD)
        }
    val titleStyle =
        TextStyle(
            color = titleColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
            fontFamily = titleFont,
            lineHeight = lineHeight,
        )
    val chipFont = rememberFontFamily(theme.font, StorytellerFontWeight.MEDIUM)
    val chipStyle =
        TextStyle(
            color = chipColor,
            fontSize = chipFontSize,
            fontWeight = FontWeight.Medium,
            fontFamily = chipFont,
            lineHeight = chipLineHeight,
        )

    // Both gradients are used only by the dimmed placeholders; highlighted picks the default
    // palettes.
    val titleBrush =
        Brush.horizontalGradient(
            if (highlighted) {
                TileColorPalettes.defaultTripleColors
            } else {
                TileColorPalettes.alternateTripleColors
            },
        )
    val tileBrush =
        Brush.linearGradient(
            if (highlighted) {
                TileColorPalettes.defaultPalette
            } else {
                TileColorPalettes.alternatePalette
            },
        )
    val scope = rememberCoroutineScope()
    // Recomputed only when one of these five inputs changes; it becomes the image's content
    // description.
    val chipLabel: String =
        remember(title, isLive, showIndicator, showChip, isBold) {
            TileColorPalettes.buildLabel(title, isLive, showIndicator, showChip, isBold)
        }

    // Horizontal part of the configured gravity decides the title alignment
    val titleAlignment =
        when (tileStyle.alignment and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            // With the relative mask, Gravity.START or Gravity.END combined with any vertical bits
            // still matches here. Absolute LEFT or RIGHT values do not equal START or END after
            // masking, so they fall through and center the title.
            Gravity.START -> Alignment.Start
            Gravity.END -> Alignment.End
            else -> Alignment.CenterHorizontally
        }

    // For a dimmed tile the clickable modifier is still attached but disabled, so onClick never
    // fires.
    val clickEnabled = !dimmed
    // Click and focus handling is only attached on non-leanback devices
    val handlesClicks = !context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

    // onFocusChanged sits before clickable in the chain, so it reports focus changes of the focus
    // target that clickable adds; focusedState records that focus.
    TileBox(
        modifier
            .applyIf(handlesClicks) {
                onFocusChanged { focusedState.value = it.isFocused }
                    .clickable(enabled = clickEnabled, onClick = onClick)
            }.wrapContentSize(),
        enabled,
        CircleShape,
        false,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box(contentAlignment = Alignment.BottomCenter) {
                if (dimmed) {
                    RoundPlaceholderTile(size = tileSize, gradient = tileBrush)
                } else {
                    // Modifier order: outer inset, then a 2dp ring drawn on the circle, then 2dp
                    // more padding so the image sits inside the ring, then clip and square. For a
                    // width W, the image diameter is W − 2·tileSize − 4dp.
                    AsyncImage(
                        model = profileImage,
                        contentDescription = chipLabel,
                        modifier =
                            Modifier
                                .padding(tileSize.dp)
                                .border(borderSpacing, tileBorder.color, CircleShape)
                                .padding(borderSpacing)
                                .clip(CircleShape)
                                .aspectRatio(1.0f),
                        contentScale = ContentScale.Crop,
                        onSuccess = { isLoaded.intValue++ },
                    )
                    // The chip appears for showChip or showBadge, and it shows its live style when
                    // liveIndicator is true.
                    if (readIndicator) {
                        LiveChip(isLive = liveIndicator, textStyle = chipStyle, theme = theme)
                    }
                }
            }
            // The title block is left out entirely when showTitle is false, including its 5dp
            // spacer.
            if (showTitle) {
                Spacer(Modifier.height(titleSpacing))
                if (dimmed) {
                    TitlePlaceholder(
                        fontSize = fontSize,
                        lineHeight = lineHeight,
                        brush = titleBrush,
                        horizontalAlignment = titleAlignment,
                    )
                } else {
                    Title(text = title, textAlign = textAlign, textStyle = titleStyle)
                }
            }
        }
    }
}

/**
 * A pill with fixed LIVE text. Semantics are cleared on both the box and the text, so
 * accessibility services get nothing from the chip. The layers run from outside in: a 3dp ring in
 * the list background color around the chip's edge where it overlaps the image, an optional 1dp
 * accent ring, 1dp of padding, and the state-dependent fill.
 */
@Composable
fun RoundTileChip(
    theme: UiTheme.Theme,
    isLive: Boolean,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
) {
    val liveData = theme.tiles.circularTile.liveChip
    val accentColor = liveData.borderColor
    Box(
        modifier =
            modifier
                .wrapContentSize(Alignment.Center)
                .border(3.dp, Color(theme.lists.backgroundColor), CircleShape)
                .roundTileChipColoredBorder(accentColor)
                .padding(1.dp)
                .liveChipBackground(theme, isLive)
                .clearAndSetSemantics { },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            "LIVE",
            modifier =
                Modifier
                    .padding(
                        horizontal = 9.dp,
                        vertical = 3.5.dp,
                    ).clearAndSetSemantics { },
            textAlign = TextAlign.Center,
            style = textStyle,
        )
    }
}

/**
 * When the live chip has no border color, the modifier is passed through with no accent ring; the
 * null check is the condition given to applyIf.
 */
private fun Modifier.roundTileChipColoredBorder(color: Int?): Modifier =
    applyIf(color != null) {
        border(1.dp, Color(color!!), CircleShape)
    }

/**
 * Picks the chip fill from the live state: the unread background when live, the read background
 * otherwise, clipped to a pill shape.
 */
private fun Modifier.liveChipBackground(
    theme: UiTheme.Theme,
    isLive: Boolean,
): Modifier =
    composed {
        val liveData = theme.tiles.circularTile.liveChip
        background(
            Color(if (isLive) liveData.unreadBackgroundColor else liveData.readBackgroundColor),
            CircleShape,
        )
    }

/**
 * Each themed image applies only to its own state. For example, if unreadImage is set but isLive
 * is false and readImage is null, the drawn RoundTileChip is used instead.
 */
@Composable
fun LiveChip(
    modifier: Modifier = Modifier,
    isLive: Boolean,
    textStyle: TextStyle,
    theme: UiTheme.Theme,
) {
    val liveData = theme.tiles.circularTile.liveChip
    when {
        liveData.unreadImage != null && isLive -> {
            AsyncImage(
                model = getDrawableValue(liveData.unreadImage),
                contentDescription = "Story is Live",
                modifier = modifier,
                contentScale = ContentScale.Fit,
            )
        }
        liveData.readImage != null && !isLive -> {
            AsyncImage(
                model = getDrawableValue(liveData.readImage),
                contentDescription = "Story is Live and Read",
                modifier = modifier,
                contentScale = ContentScale.Fit,
            )
        }
        else -> RoundTileChip(theme = theme, isLive = isLive, textStyle = textStyle, modifier = modifier)
    }
}

/**
 * minLines and maxLines are both 2, so every title takes two lines of height and longer text ends
 * in an ellipsis. Tiles next to each other keep their images level no matter how long the title
 * is. Semantics are cleared here; the image's content description carries the label.
 */
@Composable
fun Title(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign,
    textStyle: TextStyle,
) {
    Column(
        modifier = modifier,
    ) {
        // In inspection mode the text uses MaterialTheme's onSurface color instead of the style
        // color.
        val color =
            if (LocalInspectionMode.current) {
                MaterialTheme.colorScheme.onSurface
            } else {
                textStyle.color
            }
        Text(
            text = text,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clearAndSetSemantics { }
                    .focusable(false),
            color = color,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = textStyle,
        )
    }
}

/**
 * Draws two gradient bars, at 80% and 50% of the width, in place of a two-line title. The
 * horizontal alignment is the same one worked out from the theme's title gravity.
 */
@Composable
fun TitlePlaceholder(
    modifier: Modifier = Modifier,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    brush: Brush,
    horizontalAlignment: Alignment.Horizontal,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = horizontalAlignment,
    ) {
        val density = LocalDensity.current

        // Each placeholder line is as tall as the larger of font size and line height
        val firstLine = Modifier.fillMaxWidth(0.8f)
        // This just yields the current density. Example: fontSize 14sp, lineHeight 18sp at font
        // scale 1 gives a height of 18dp.
        val firstLineDensity = remember(density) { { density } }.invoke()
        val firstLineHeight =
            maxOf(
                with(firstLineDensity) { fontSize.toDp() },
                with(firstLineDensity) { lineHeight.toDp() },
            )
        // The top padding comes after the height and before the background, so the visible bar is
        // 5dp shorter than the line height. With 18dp, that is a 5dp gap above a 13dp bar.
        Box(
            modifier =
                firstLine
                    .then(firstLine.height(firstLineHeight))
                    .padding(top = 5.dp)
                    .background(brush, CircleShape)
                    .clip(CircleShape)
                    .focusable(false),
        )

        val secondLine = Modifier.fillMaxWidth(0.5f)
        val secondLineDensity = remember(density) { { density } }.invoke()
        val secondLineHeight =
            maxOf(
                with(secondLineDensity) { fontSize.toDp() },
                with(secondLineDensity) { lineHeight.toDp() },
            )
        // The same layout with a 3dp gap, so an 18dp line gives a 15dp bar.
        Box(
            modifier =
                secondLine
                    .then(secondLine.height(secondLineHeight))
                    .padding(top = 3.dp)
                    .background(brush, CircleShape)
                    .focusable(false),
        )
    }
}
