/*
 * Renders a full-screen placeholder for an empty following feed: an image, a title, a subtitle and
 * an optional bottom button, all read from the nullable settings object. The image comes from the
 * dark or light branch of settings, depending on the system theme. The title, subtitle and action
 * come from the behavior branch whatever the theme. Each value falls back to a bundled drawable or
 * a default string when any link in its chain is null. Tapping the button hands the configured
 * action to onAction, leaving its effect to the caller.
 */
package com.torsano.ui.compose.components.clips

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.torsano.R
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.remote.dtos.EmptyActionType
import theming.styleButtonText

/**
 * Used when settings, or any level down to the title or subtitle, is null; the embedded newlines
 * force line breaks inside the centered text.
 */
private const val DefaultEmptyMessageTitle = "You're not following\nanything yet!"
private const val DefaultEmptyMessageText = "Explore and follow what interests\nyou to fill this space with latest\ncontent."

@Composable
fun EmptyContentScreen(
    modifier: Modifier = Modifier,
    buttonsTheme: UiTheme.Theme.ButtonsTheme? = null,
    onAction: (action: SettingsTheme.Behavior.Following.EmptyState.EmptyAction) -> Unit = {},
    settings: SettingsTheme? = null
) {
    val isDarkTheme = isSystemInDarkTheme()
    // The image is picked from the dark or light branch by system theme, so a theme switch
    // recomposes and can change the image; it is null if settings or any nested level is missing.
    val thumbnail = when {
        isDarkTheme -> settings?.dark?.following?.emptyState?.image
        else -> settings?.light?.following?.emptyState?.image
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.DarkGray)
    ) {
        // The image and the two texts are centered as one group; the button is a separate child of
        // the Box aligned to the bottom, so it does not move the centered group.
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // A null thumbnail shows the bundled drawable; otherwise Coil's AsyncImage loads the
            // model. Both are 120dp and have their semantics cleared, so accessibility services
            // skip this decorative image.
            if (thumbnail == null) {
                Image(
                    painter = painterResource(id = R.drawable.storyteller_no_matches_thumbnail),
                    contentDescription = null,
                    modifier = Modifier
                        .size(120.dp)
                        .clearAndSetSemantics { },
                )
            } else {
                AsyncImage(
                    modifier = Modifier
                        .size(120.dp)
                        .clearAndSetSemantics { },
                    model = thumbnail,
                    contentDescription = null,
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            // Each field falls back on its own: a settings object whose title is null still shows
            // the default title. The 70dp padding on both sides narrows the wrapping width.
            Text(
                text = (settings?.behavior?.following?.emptyState?.title ?: DefaultEmptyMessageTitle),
                modifier = Modifier.padding(horizontal = 70.dp),
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = (settings?.behavior?.following?.emptyState?.subtitle ?: DefaultEmptyMessageText),
                modifier = Modifier.padding(horizontal = 70.dp),
                color = Color.White.copy(alpha = 0.70f),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
        }

        val action = settings?.behavior?.following?.emptyState?.action

        // Placeholder button shown only in layout previews
        if (LocalInspectionMode.current) {
            Button(
                onClick = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
                    .height(48.dp),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = Color.DarkGray),
            ) {
                Text(
                    text = styleButtonText("Add to favorite preview action text", buttonsTheme),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light,
                )
            }
        }

        // An action whose type is NONE hides the button even though the action object exists; for
        // example, type NONE with text "Follow" renders no button.
        val hasAction = action != null && action.type != EmptyActionType.NONE

        if (hasAction) {
            Button(
                onClick = {
                    onAction(action!!)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
                    .height(48.dp),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = Color.DarkGray),
            ) {
                Text(
                    text = styleButtonText(action!!.text ?: "", buttonsTheme),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light,
                )
            }
        }
    }
}
