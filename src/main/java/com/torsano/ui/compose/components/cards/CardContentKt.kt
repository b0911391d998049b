/*
 * Renders one card from a collection. CardContent takes the first card, drops it when there is
 * none or it has no media asset URL, and passes three slot lambdas (media, secondary content,
 * actions) into CardLayout. CardLayout holds a bounce scale keyed by card id, and
 * CardBounceResumeEffect resets that scale on each lifecycle resume. It then stacks the slots
 * either over the media in a Box with a scrim, or below it in a Column, and covers them with
 * LoaderBox while loading.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.compose.ui.graphics.Brush
import cards.CardCollectionUiModel
import cards.CardUiModel
import kotlinx.collections.immutable.immutableListOf
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.bounceClick
import kotlinx.coroutines.launch
import player.ExoPlayerFactory
import util.BounceTrigger
import app.di2.applyIf

// Scrim behind the bottom content when it is drawn over the media.
@JvmField
val scrimBrush = immutableListOf(
    Color.Black.copy(alpha = 0f),
    Color.Black.copy(alpha = 0.5f),
    Color.Black.copy(alpha = 0.65f)
)

@Composable
internal fun CardContent(
    cardCollectionUiModel: CardCollectionUiModel,
    exoPlayerFactory: ExoPlayerFactory,
    theme: UiTheme.Theme,
    isLoading: Boolean,
    collectionId: String?,
    modifier: Modifier = Modifier,
    onClick: (CardUiModel) -> Unit = {},
    onMediaLoaded: (CardUiModel) -> Unit = {},
    onMediaProgress: (CardUiModel, Long) -> Unit = { _, _ -> },
    onMediaError: (Throwable) -> Unit = {}
) {
    val cards = cardCollectionUiModel.cards
    if (cards.isEmpty()) return
    // Only the first card is rendered. Any further cards in the collection are ignored, and an
    // empty collection renders nothing.
    val card = cards.first()
    // Cards without media are not shown.
    if (card.background.assetUrl.isNullOrEmpty()) return
    // CardLayout picks each slot's modifier. The media slot gets the clip only in the column
    // layout, and the actions slot also gets the overlay flag and the bounce trigger.
    CardLayout(
        state = card,
        theme = theme,
        isLoading = isLoading,
        modifier = modifier,
        topContent = { slotModifier ->
            CardContentPrimary(
                card = card,
                onMediaProgress = onMediaProgress,
                onMediaLoaded = onMediaLoaded,
                collectionId = collectionId,
                exoPlayerFactory = exoPlayerFactory,
                onMediaError = onMediaError,
                modifier = slotModifier
            )
        },
        bottomContent = { slotModifier ->
            CardContentSecondary(card, theme, slotModifier)
        },
        buttonContent = { slotModifier, isAnticipated, triggerBounce ->
            CardContentActions(card, theme, slotModifier, isAnticipated, triggerBounce)
        },
        onClick = onClick
    )
}

@Composable
internal fun LoaderBox(
    loaderColor: Color,
    modifier: Modifier = Modifier
) {
    // Callers size this with matchParentSize, so the backdrop and centred spinner cover the area
    // they overlay.
    Box(
        modifier = modifier
            .background(Color(0x801A1A1A))
    ) {
        CircularProgressIndicator(Modifier.align(Alignment.Center), loaderColor)
    }
}

@Composable
private fun CardBounceResumeEffect(
    card: CardUiModel,
    bounceAnim: Animatable<Float, AnimationVector1D>
) {
    val scope = rememberCoroutineScope()
    // Keyed on the card id, so a new card restarts the effect. Every resume snaps the scale to 1f,
    // so a bounce that was left unfinished never leaves the card shrunk. Nothing needs undoing on
    // pause.
    LifecycleResumeEffect(key1 = card.id) {
        scope.launch { bounceAnim.snapTo(1f) }
        onPauseOrDispose { }
    }
}

@Composable
private fun CardLayout(
    state: CardUiModel,
    theme: UiTheme.Theme,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    topContent: @Composable (Modifier) -> Unit = {},
    bottomContent: @Composable (Modifier) -> Unit = {},
    buttonContent: @Composable (Modifier, Boolean, () -> Unit) -> Unit,
    onClick: (CardUiModel) -> Unit = {}
) {
    // Keyed by id, so a new card starts at full scale, while recompositions of the same card keep
    // the running value.
    val bounceAnim = remember(state.id) { Animatable(1f) }
    CardBounceResumeEffect(state, bounceAnim)
    val density = LocalDensity.current
    val style = state.theme.style
    // Padding comes before bounceClick, so the margin lies outside the clickable area. Scale comes
    // last, so it shrinks the padded card. Clicks are off while loading or when the card has no
    // action. The style margin is in pixels and is converted with the current density.
    val baseModifier = modifier
        .padding(horizontal = with(density) { style.marginHorizontal.toDp() })
        .bounceClick(
            key = state.id,
            enabled = !isLoading && state.action != null
        ) {
            onClick(state)
        }
        .semantics { testTag = state.id }
        .scale(bounceAnim.value)
    // Cards with a horizontal margin get rounded corners.
    val shapeModifier = Modifier.applyIf(style.marginHorizontal != 0) {
        // The card style's radius wins, and the theme's primitive radius is used only when the
        // style has none.
        clip(RoundedCornerShape(with(density) { (style.cornerRadius ?: theme.primitives.cornerRadius).toDp() }))
    }
    val coroutineScope = rememberCoroutineScope()
    // Remembered per card id. triggerBounce hands the trigger this scope, the shared scale
    // animation and a lambda that calls onClick for this card.
    val trigger = remember(state.id) { BounceTrigger() }
    val triggerBounce: () -> Unit = {
        trigger.trigger(coroutineScope, bounceAnim) { onClick(state) }
    }

    if (state.textOverContent) {
        // Bottom content and actions are drawn over the media.
        Box(modifier = baseModifier.then(shapeModifier)) {
            topContent(Modifier)
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(Brush.verticalGradient(scrimBrush))
            ) {
                bottomContent(Modifier)
                buttonContent(Modifier, true, triggerBounce)
            }
            if (isLoading) {
                // Added last, so it draws over both the media and the scrimmed text.
                LoaderBox(Color(theme.colors.primary), Modifier.matchParentSize())
            }
        }
    } else {
        Column(modifier = baseModifier) {
            // Only this media box is clipped; the text and actions below it are not. The actions
            // slot receives textOverContent, which is false in this branch.
            Box(modifier = Modifier.fillMaxWidth()) {
                topContent(shapeModifier)
                if (isLoading) {
                    LoaderBox(Color(theme.colors.primary), shapeModifier.matchParentSize())
                }
            }
            bottomContent(Modifier)
            buttonContent(Modifier, state.textOverContent, triggerBounce)
        }
    }
}
