/*
 * Builds the calendar bottom sheet: a full-width header with an uppercase title and a close icon,
 * followed by fixture details when the selected option is a FixtureCalendarItem. The title is
 * non-empty only for an upcoming fixture whose kickoff label is null, and then it comes from a
 * fallback string resource. CalendarBottomSheet wires onDismiss to the header's close icon and
 * passes the other three callbacks to CalendarBottomSheetFixtureView. LiveProgressIndicator is
 * separate: it wraps its content in a spinning arc when isLive is true and otherwise draws the
 * content alone.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.foundation.Canvas
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography
import app.model.TicketEntity
import com.pl.barcelona.R

/**
 * The title is centred in the full box width rather than in the space left of the icon, so it
 * stays centred whatever the icon's size.
 */
@Composable
internal fun BottomSheetHeader(text: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Text(
            text = text.uppercase(),
            style = typography(BarcelonaFont.CONDENSED).titleMedium.copy(fontSize = 24.sp),
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier.align(Alignment.Center),
        )
        // RoundedCornerShape(100) means 100 percent corners, which clips the 24dp icon to a
        // circle.
        Icon(
            painter = painterResource(id = R.drawable.ic_close_circle),
            contentDescription = stringResource(R.string.info_modal_close_btn_label),
            tint = Color.Unspecified,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(24.dp)
                .clip(RoundedCornerShape(100))
                // Clickable without a ripple indication
                .composed {
                    // Inside composed, remember keeps one interaction source per element across
                    // recompositions instead of creating a new one on each pass.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    )
                }
        )
    }
}

/**
 * The ColumnScope receiver means this can only be called from inside a Column-style scope, such as
 * a bottom sheet's content lambda.
 */
@Composable
internal fun ColumnScope.CalendarBottomSheet(
    state: CalendarOptionBase,
    onDismiss: () -> Unit,
    onAddToCalendarClick: () -> Unit,
    onTicketClick: (TicketEntity) -> Unit,
    onMatchCenterClick: () -> Unit,
) {
    val context = LocalContext.current

    // Keyed on state, so the title is recomputed only when the option changes. For example, an
    // upcoming fixture with a null kickoff label gets the fallback title, while a fixture with a
    // label gives "". CalendarEmptyOption.empty and any other subtype also give "".
    val name = remember(state) {
        when (state) {
            CalendarEmptyOption.empty -> ""
            is FixtureCalendarItem -> when {
                state.fixture.kickoff?.label == null && state.fixture.isUpcoming -> context.getString(
                    R.string.calendar_event_fallback_tooltip_title
                )

                else -> ""
            }
            else -> ""
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Spacer(Modifier.height(4.dp))
        BottomSheetHeader(name, onClick = { onDismiss() })
        Spacer(Modifier.height(16.dp))
        // Other option types show only the header and spacing, with no body.
        if (state is FixtureCalendarItem) {
            CalendarBottomSheetFixtureView(
                state,
                onAddToCalendarClick,
                onTicketClick,
                onMatchCenterClick
            )
        }
    }
}

/**
 * Defaults give a 48dp box with a 1dp red stroke, and the indicator is not live unless isLive is
 * set.
 */
@Composable
fun LiveProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = Color(0xFFCF132E),
    strokeWidth: Dp = 1.dp,
    size: Dp = 48.dp,
    isLive: Boolean = false,
    content: @Composable () -> Unit
) {
    // Returning early skips the Box entirely, so modifier and size are applied only in the live
    // case.
    if (!isLive) {
        content()
        return
    }

    val infiniteTransition = rememberInfiniteTransition(label = "rotation")
    // Turns linearly from 0 to 360 degrees every 1500 ms. Restart jumps back to 0, which looks the
    // same as 360, so the spin appears continuous.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(1500, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "rotationAngle"
    )
    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            rotate(rotation) {
                // A 280-degree sweep leaves an 80-degree gap, which makes the rotation visible;
                // the arc is drawn in the canvas's full size.
                drawArc(
                    color = color,
                    startAngle = 0f,
                    sweepAngle = 280f,
                    useCenter = false,
                    style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
                )
            }
        }
        // Drawn after the canvas, so the content sits centred on top of the arc.
        content()
    }
}
