/*
 * Renders the bottom-aligned overlay of a single clip in Compose: secondary actions, an optional
 * eyebrow, the title with a live or ad badge drawn over its first line, an options menu and a
 * collapse label. The class is itself a (Composer, Int) function, so it can stand in for a
 * composable lambda, and it forwards to its body. Four remembered state holders link the parts:
 * maxLines and the truncation flag shape the title, and the same holders plus the expanded flags
 * are handed to the title click, menu visibility, option selection and collapse actions. Badge
 * overlap is handled by prefixing the title with spaces whose total width matches the measured
 * badge.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import android.content.Context
import android.util.TypedValue
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import clipcomponents.AdBadge
import clipcomponents.LiveBadge
import clipcomponents.SecondaryActions
import clipfeature.ClipEyebrow
import app.clip.state.ClipState
import clipmodel.ClipKey
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight
import com.torsano.domain.entities.theme.builders.UiTheme
import fonts.resolveFontFamily
import kotlin.math.max
import options.MenuOption
import optionsui.ClipOptionsMenu
import units.spToPx

/**
 * content is forwarded to SecondaryActions, onAction reaches option selection, and clipRef filters
 * which options appear.
 */
internal class SingleClipContent(
    private val uiState: ClipState,
    private val content: @Composable () -> Unit,
    private val changedFlags: Int,
    private val onAction: (ClipUiAction) -> Unit,
    private val clipRef: ClipKey
) : Function2<Composer, Int, Unit> {

    // A composable lambda is a (Composer, Int) -> Unit at runtime
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * Built once per instance, so every run reads the uiState captured at construction; invoke
     * casts it to its runtime form and calls it.
     */
    private val body: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize().padding(16.dp)
        ) {
            Column(modifier = Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.BottomStart)) {
                // The title starts clamped to two lines; the click, option and collapse actions
                // receive this holder to change it.
                val maxLines = remember { mutableIntStateOf(2) }
                // Passed both to TitleLayoutAction, which gets the title's layout result, and to
                // TitleClickAction.
                val isTitleTruncated = remember { mutableStateOf(false) }
                val isExpanded = remember { mutableStateOf(false) }
                val isExpandRequested = remember { mutableStateOf(false) }

                val clip = uiState.clip
                // An ad is never treated as live, so at most one badge is shown; for example an ad
                // with isLive true gets the ad badge and ad spacing.
                val isLive = !clip.isAd && clip.isLive

                if (clip.secondaryActions.isNotEmpty()) {
                    SecondaryActions(
                        clip.secondaryActions,
                        Modifier.padding(bottom = 8.dp),
                        uiState.theme,
                        content
                    )
                }

                val theme = uiState.theme
                val settings = uiState.settingsTheme
                // A null settingsTheme or a null eyebrow hides the eyebrow.
                if (settings?.isEyebrowEnabled() == true) {
                    val eyebrow = clip.eyebrow
                    if (eyebrow != null) {
                        ClipEyebrow(eyebrow, theme)
                    }
                }

                val isAdVar = clip.isAd
                Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    val textMeasurer = rememberTextMeasurer()

                    // Leading spaces that keep the title's first line clear of the badge drawn over it
                    val suffix: String = if (isLive) {
                        liveBadgeSpacing(LocalContext.current, textMeasurer, theme)
                    } else if (isAdVar) {
                        adBadgeSpacing(LocalContext.current, textMeasurer)
                    } else {
                        ""
                    }

                    if (clip.title.isNotEmpty()) {
                        val interactionSource = remember { MutableInteractionSource() }
                        // The keys are remembered holders that stay the same object, so the action
                        // is not rebuilt on each recomposition.
                        val onTitleClick = remember(isTitleTruncated, isExpandRequested, isExpanded, maxLines) {
                            TitleClickAction(isTitleTruncated, isExpandRequested, isExpanded, maxLines)
                        }
                        val titleModifier = Modifier
                            .fillMaxWidth()
                            .clickable(interactionSource = interactionSource, indication = null, onClick = onTitleClick)
                        // The padding spaces count toward line breaking and the maxLines limit, so
                        // a long prefix can push title words onto the next line.
                        Text(
                            text = suffix + clip.title,
                            modifier = titleModifier,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = maxLines.intValue,
                            style = TextStyle(
                                color = Color(theme.colors.text.primary),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.n,
                                fontFamily = resolveFontFamily(theme.font, StorytellerFontWeight.BLACK)
                            ),
                            onTextLayout = remember(isTitleTruncated) { TitleLayoutAction(isTitleTruncated) }
                        )
                    }

                    // Drawn after the title in the same box at TopStart with a 2 dp inset, so it
                    // sits on top of the leading spaces.
                    if (isLive || isAdVar) {
                        Box(modifier = Modifier.padding(top = 2.dp).align(Alignment.TopStart)) {
                            if (isLive) {
                                LiveBadge(theme)
                            } else {
                                AdBadge()
                            }
                        }
                    }
                }

                // Ads never show the menu even when hasOptions is true; options that fail
                // isAvailableFor for this clip key are dropped before mapping.
                if (clip.hasOptions && !isAdVar) {
                    val options = clip.options
                        .filter { option -> option.isAvailableFor(clipRef) }
                        .map { option -> MenuOption(option.title, option.id) }
                    ClipOptionsMenu(
                        uiState.theme,
                        options,
                        isExpanded.value,
                        remember(isExpanded, isExpandRequested) { OptionsVisibilityAction(isExpanded, isExpandRequested) },
                        remember(isExpanded, maxLines, onAction) { OptionSelectAction(onAction, isExpanded, maxLines) }
                    )
                }

                // The collapse label exists only while the menu is expanded; tapping it hands the
                // expanded and maxLines holders to CollapseAction.
                if (isExpanded.value) {
                    val onCollapse = remember(isExpanded, maxLines) { CollapseAction(isExpanded, maxLines) }
                    val collapseModifier = Modifier.clickable(onClick = onCollapse)
                    Text(
                        text = stringResource(2132018701),
                        modifier = collapseModifier,
                        style = TextStyle(
                            color = Color(theme.colors.text.secondary),
                            fontFamily = resolveFontFamily(theme.font, StorytellerFontWeight.BLACK)
                        )
                    )
                }
            }
        }
    }
}

@Composable
private fun liveBadgeSpacing(context: Context, textMeasurer: TextMeasurer, activeTheme: UiTheme.Theme): String {
    // Width in pixels of the live label at 11 sp.
    val labelWidth = textMeasurer.measure(
        AnnotatedString(stringResource(2132018699)),
        TextStyle(fontSize = 11.sp, fontWeight = FontWeight.j, fontFamily = FontFamily.e)
    ).size.width
    // The icon slot is taken as 11 sp wide, converted to pixels.
    val iconWidth = spToPx(context, 11f)
    // A 2 dp gap, truncated to whole pixels, is added only when the theme defines a live chip
    // icon.
    val iconSpacing = if (activeTheme.player.liveChip.icon != null) {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics).toInt().toFloat()
    } else {
        0f
    }
    // Example at 3x density: label 60 px, icon 33 px, gap 6 px and 18 px padding give 117 px; with
    // a 13 px space the title gets 9 spaces.
    val badgeWidth = labelWidth + iconWidth + iconSpacing +
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics).toInt()
    val spaceWidth = textMeasurer.measure(AnnotatedString(" "), TextStyle(fontSize = 16.sp)).size.width
    // The float quotient is truncated, so the spaces can fall short of the badge by less than one
    // space width.
    return " ".repeat((badgeWidth / spaceWidth).toInt())
}

@Composable
private fun adBadgeSpacing(context: Context, textMeasurer: TextMeasurer): String {
    val labelWidth = textMeasurer.measure(
        AnnotatedString(stringResource(2132018690)),
        TextStyle(fontSize = 11.sp, fontWeight = FontWeight.j, fontFamily = FontFamily.e)
    ).size.width
    // The badge is at least 36 dp; example at 2x: label 40 px plus 22 px icon plus 16 px padding
    // is 78 px, above 72 px, so 78 px, giving 7 spaces when a space is 10 px.
    val badgeWidth = max(
        (labelWidth + spToPx(context, 11f) +
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics).toInt()).toFloat(),
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, context.resources.displayMetrics).toInt().toFloat()
    )
    // Measured at the title's 16 sp size but without the title's font family.
    val spaceWidth = textMeasurer.measure(AnnotatedString(" "), TextStyle(fontSize = 16.sp)).size.width
    return " ".repeat((badgeWidth / spaceWidth).toInt())
}
