/*
 * Draws the three parts of a card from a CardUiModel: the media slot (a video through
 * CardMediaContent, or an image), the title and subtitle slot, and the action button slot. The
 * text and button slots read the collection style from card.theme.style and fall back to theme
 * values. Private helpers map the domain aspect-ratio, text-case and alignment enums to Compose
 * values and parse colour strings into Colors.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.CardTextStyleModel
import cards.CardUiModel
import com.torsano.domain.entities.card.CardAspectRatioType
import com.torsano.domain.entities.card.TextAlignmentType
import com.torsano.domain.entities.card.TextCaseType
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.cards.cardcontent.CardImageContent
import com.torsano.ui.compose.components.cards.cardcontent.CardMediaContent
import com.torsano.ui.compose.components.cards.cardcontent.CardText
import player.ExoPlayerFactory

/** The card's media: its video (with the poster until it plays) or its image, in the card's aspect ratio. */
@Composable
internal fun CardContentPrimary(
    card: CardUiModel,
    onMediaProgress: (CardUiModel, Long) -> Unit,
    onMediaLoaded: (CardUiModel) -> Unit,
    collectionId: String?,
    exoPlayerFactory: ExoPlayerFactory,
    onMediaError: (Throwable) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A video URL wins over the background image. The video branch gets the caller's modifier as
    // is, without the aspect-ratio box that the image branch adds.
    if (card.videoUrl != null) {
        CardMediaContent(cardUiModel = card, exoPlayerFactory = exoPlayerFactory, modifier = modifier, autoPlay = true, onEvent = onMediaLoaded)
    } else {
        // Example: a LANDSCAPE card 320 dp wide gets 320 / (16/9) = 180 dp of height.
        Box(modifier = modifier.fillMaxWidth().aspectRatio(card.aspectRatio.ratio())) {
            // The image reports itself loaded when it is viewed, through the same onMediaLoaded
            // callback the video uses.
            CardImageContent(imageUrl = card.background.assetUrl, isClickable = true, onViewed = { onMediaLoaded(card) })
        }
    }
}

/** The card's title and subtitle in the collection's heading and subheading styles. */
@Composable
internal fun CardContentSecondary(card: CardUiModel, theme: UiTheme.Theme, modifier: Modifier = Modifier) {
    // The style is always present on the model; heading and subHeading are read from it without
    // null checks.
    val style = card.theme.style
    // Text over the media is white on the scrim; below it, the theme's text colour.
    val color = if (card.textOverContent || theme.isDark) Color(theme.colors.white.primary) else Color(theme.colors.black.primary)
    // When both texts are missing nothing is drawn, not even the padded column.
    if (card.title == null && card.subtitle == null) return
    // Both texts share the style's padding on every side and sit 4 dp apart.
    Column(
        modifier = modifier.fillMaxWidth().padding(style.padding.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Alignment falls back from the heading's own value to the style's, so a CENTER style with
        // a null heading alignment centres the title.
        card.title?.let { title ->
            CardText(style.heading.applyCase(title), style.heading.toTextStyle(color), style.textLengthMode,
                (style.heading.textAlignment ?: style.textAlignment).toTextAlign(), Modifier.fillMaxWidth())
        }
        // Same fallback as the title, but taken from the subHeading style.
        card.subtitle?.let { subtitle ->
            CardText(style.subHeading.applyCase(subtitle), style.subHeading.toTextStyle(color), style.textLengthMode,
                (style.subHeading.textAlignment ?: style.textAlignment).toTextAlign(), Modifier.fillMaxWidth())
        }
    }
}

/** The card's button (its action's text), in the collection's button style; a tap bounces the card and runs its action. */
@Composable
internal fun CardContentActions(
    card: CardUiModel,
    theme: UiTheme.Theme,
    modifier: Modifier,
    isAnticipated: Boolean,
    triggerBounce: () -> Unit,
) {
    // Without button text there is no button at all, even when the card has an action.
    val text = card.actionButtonText ?: return
    val style = card.theme.style
    val button = style.button
    // The button's own radius comes first, then the theme's. With 8 in the theme and none on the
    // button, the shape is 8 dp.
    val shape = RoundedCornerShape((button?.cornerRadius ?: theme.primitives.cornerRadius).dp)
    // An outline colour that does not parse leaves the button without a border.
    val outline = button?.outlineColor?.toColor()
    // The order matters. Clipping comes before the background and the click so both follow the
    // rounded shape. The inner 12 dp padding comes after clickable, so the whole button area takes
    // taps.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = style.padding.dp, end = style.padding.dp, bottom = style.padding.dp)
            .clip(shape)
            .background(button?.backgroundColor?.toColor() ?: Color(theme.colors.primary))
            .then(if (outline != null) Modifier.border((button.outlineWidth ?: 1).dp, outline, shape) else Modifier)
            .clickable(enabled = card.action != null, onClick = triggerBounce)
            .padding(12.dp),
        contentAlignment = Alignment.Center
    ) {
        // Without a title style the text is white at 16 sp. With one, it uses the style's colour,
        // or white if that colour is missing or invalid.
        Text(
            text = button?.title?.applyCase(text) ?: text,
            style = button?.title?.toTextStyle(Color.White) ?: TextStyle(color = Color.White, fontSize = 16.sp),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Gives width over height, the value aspectRatio expects; only LANDSCAPE and WIDE are wider than
 * they are tall.
 */
private fun CardAspectRatioType.ratio(): Float = when (this) {
    CardAspectRatioType.SQUARE -> 1f
    CardAspectRatioType.PORTRAIT -> 2f / 3f
    CardAspectRatioType.FOUR_BY_FIVE -> 4f / 5f
    CardAspectRatioType.TALL -> 9f / 16f
    CardAspectRatioType.LANDSCAPE -> 16f / 9f
    CardAspectRatioType.WIDE -> 16f / 4f
}

/**
 * Uses the platform parser; any exception it throws, such as for an unknown format, gives null.
 */
private fun String.toColor(): Color? = runCatching { Color(android.graphics.Color.parseColor(this)) }.getOrNull()

/**
 * Kotlin's uppercase and lowercase are locale-invariant, so the result does not depend on the
 * device language.
 */
private fun CardTextStyleModel.applyCase(text: String): String = when (textCase) {
    TextCaseType.UPPER -> text.uppercase()
    TextCaseType.LOWER -> text.lowercase()
    TextCaseType.DEFAULT -> text
}

/**
 * Sizes are used as sp exactly as the model gives them. A textColor that fails to parse uses
 * defaultColor.
 */
private fun CardTextStyleModel.toTextStyle(defaultColor: Color): TextStyle = TextStyle(
    color = textColor?.toColor() ?: defaultColor,
    fontSize = textSize.sp,
    lineHeight = lineHeight.sp,
    letterSpacing = letterSpacing.sp,
)

/**
 * Maps the three domain alignments one to one onto Compose's.
 */
private fun TextAlignmentType.toTextAlign(): TextAlign = when (this) {
    TextAlignmentType.START -> TextAlign.Start
    TextAlignmentType.CENTER -> TextAlign.Center
    TextAlignmentType.END -> TextAlign.End
}
